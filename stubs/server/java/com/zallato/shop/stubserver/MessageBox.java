/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The users' system messages (seed "messages"): each has its user (uid), its type (msg_type 1
 * notice, 2 purchase, 3 logistics), a read mark, the model.SystemMessage keys and msg_detail.
 */
public final class MessageBox {

    private final List<JsonObject> messages = new ArrayList<>();
    private int nextId = 1;

    MessageBox(JsonObject seed) {
        if (seed.has("messages")) {
            for (JsonElement element : seed.getAsJsonArray("messages")) {
                add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    /** The messages of the state (made from its seed on first use). */
    public static MessageBox of(ShopState state) {
        return state.part(MessageBox.class, MessageBox::new);
    }

    /** Adds a message (unread unless it says "read": true); a message without msg_id gets the next one. */
    public synchronized JsonObject add(JsonObject message) {
        if (!message.has("msg_id")) {
            message.addProperty("msg_id", nextId);
        }
        nextId = Math.max(nextId, message.get("msg_id").getAsInt() + 1);
        if (!message.has("read")) {
            message.addProperty("read", false);
        }
        messages.add(message);
        return message;
    }

    /** The user's messages of one type, newest first. */
    public synchronized List<JsonObject> list(String uid, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : messages) {
            if (uid.equals(message.get("uid").getAsString()) && message.get("msg_type").getAsInt() == type) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("create_time").getAsString()).reversed());
        return found;
    }

    /** How many of the user's messages of one type are unread. */
    public synchronized int unread(String uid, int type) {
        int count = 0;
        for (JsonObject message : list(uid, type)) {
            if (!message.get("read").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }

    /** The user's message msg_id, or null. */
    public synchronized JsonObject find(String uid, int msgId) {
        for (JsonObject message : messages) {
            if (uid.equals(message.get("uid").getAsString()) && message.get("msg_id").getAsInt() == msgId) {
                return message;
            }
        }
        return null;
    }

    public synchronized void markRead(JsonObject message) {
        message.addProperty("read", true);
    }
}
