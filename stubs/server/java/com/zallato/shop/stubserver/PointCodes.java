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
 * The shops' points codes (seed "points": codes [{code, points, shop_name}]), the text of the QR
 * codes a user scans for squirrel coins; each code is worth its points once, to the first user
 * who scans it.
 */
public final class PointCodes {

    private final List<JsonObject> codes = new ArrayList<>();

    PointCodes(JsonObject seed) {
        if (seed.has("points") && seed.getAsJsonObject("points").has("codes")) {
            for (JsonElement element : seed.getAsJsonObject("points").getAsJsonArray("codes")) {
                codes.add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    /** The codes of the state (made from its seed on first use). */
    public static PointCodes of(ShopState state) {
        return state.part(PointCodes.class, PointCodes::new);
    }

    synchronized boolean known(String text) {
        return find(text) != null;
    }

    /** Marks the code used by uid and answers a copy of it; null when unknown or used already. */
    synchronized JsonObject redeem(String text, String uid) {
        JsonObject code = find(text);
        if (code == null || code.has("used_by")) {
            return null;
        }
        code.addProperty("used_by", uid);
        return code.deepCopy();
    }

    /** Who used the code (a uid), or null. */
    public synchronized String usedBy(String text) {
        JsonObject code = find(text);
        return code == null || !code.has("used_by") ? null : code.get("used_by").getAsString();
    }

    private JsonObject find(String text) {
        for (JsonObject code : codes) {
            if (code.get("code").getAsString().equals(text)) {
                return code;
            }
        }
        return null;
    }
}
