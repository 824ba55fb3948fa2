/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The users' messages, made from the seed's "messages" key. Each message keeps the keys of the
 * app's model.SystemMessage (msg_id, msg_title, msg_text, create_time, ...) plus user_id,
 * msg_type (1 notice, 2 consume, 3 logistics, as MessageListActivity asks for them) and
 * is_read (0 unread, 1 read).
 */
public final class MessageBox {

    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_CONSUME = 2;
    public static final int TYPE_LOGISTICS = 3;

    private final List<JsonObject> messages = new ArrayList<>();
    private int lastId;

    MessageBox(JsonObject seed) {
        if (seed.has("messages")) {
            for (JsonElement element : seed.getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject().deepCopy();
                lastId = Math.max(lastId, message.get("msg_id").getAsInt());
                messages.add(message);
            }
        }
    }

    /** The area's data in the state, made from the seed on first use. */
    public static MessageBox of(ShopState state) {
        return state.part(MessageBox.class, MessageBox::new);
    }

    /**
     * Sends an unread message of msgType to user uid.
     *
     * @return a copy of the stored message, with its new msg_id
     */
    public synchronized JsonObject send(String uid, int msgType, String title, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", ++lastId);
        message.addProperty("user_id", uid);
        message.addProperty("msg_type", msgType);
        message.addProperty("msg_title", title);
        message.addProperty("msg_text", text);
        message.addProperty("create_time", ShopState.now());
        message.addProperty("is_read", 0);
        messages.add(message);
        return message.deepCopy();
    }

    /** The unread counts of user uid by type, as model.MessageState reads them. */
    public synchronized JsonObject unreadCounts(String uid) {
        int[] counts = new int[4];
        for (JsonObject message : messages) {
            int type = message.get("msg_type").getAsInt();
            if (uid.equals(message.get("user_id").getAsString()) && message.get("is_read").getAsInt() == 0
                    && type >= TYPE_NOTICE && type <= TYPE_LOGISTICS) {
                counts[type]++;
            }
        }
        JsonObject state = new JsonObject();
        state.addProperty("noticeNum", counts[TYPE_NOTICE]);
        state.addProperty("consumeNum", counts[TYPE_CONSUME]);
        state.addProperty("logistNum", counts[TYPE_LOGISTICS]);
        return state;
    }
}
