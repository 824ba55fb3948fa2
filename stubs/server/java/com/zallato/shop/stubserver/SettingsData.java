/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings area's data: the feedback received (uid, content, phone, time), the time each
 * user's session was last ended by a logout, and the share records of the seed "shareInfo"
 * (model.ShareInfo keys, by PARAM_CODE).
 */
public final class SettingsData {

    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Long> sessionsEnded = new HashMap<>();
    private final Map<String, JsonObject> shares = new HashMap<>();

    SettingsData(JsonObject seed) {
        if (seed.has("shareInfo")) {
            for (JsonElement element : seed.getAsJsonArray("shareInfo")) {
                JsonObject share = element.getAsJsonObject();
                shares.put(share.get("PARAM_CODE").getAsString(), share.deepCopy());
            }
        }
    }

    /** The settings data of the state (made from its seed on first use). */
    public static SettingsData of(ShopState state) {
        return state.part(SettingsData.class, SettingsData::new);
    }

    synchronized void addFeedback(String uid, String content, String phone) {
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        entry.addProperty("content", content);
        entry.addProperty("phone", phone);
        entry.addProperty("create_time", System.currentTimeMillis());
        feedback.add(entry);
    }

    /** Copies of the feedback received so far, oldest first. */
    public synchronized List<JsonObject> feedback() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject entry : feedback) {
            copies.add(entry.deepCopy());
        }
        return copies;
    }

    synchronized void endSession(String uid) {
        sessionsEnded.put(uid, System.currentTimeMillis());
    }

    /** True when the user's session was ended by a logout. */
    public synchronized boolean sessionEnded(String uid) {
        return sessionsEnded.containsKey(uid);
    }

    /** A copy of the share record with that PARAM_CODE, or null. */
    synchronized JsonObject share(String code) {
        JsonObject share = code == null ? null : shares.get(code);
        return share == null ? null : share.deepCopy();
    }
}
