/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The discovery tab's data: shop types, shop banners and the merchants (bid, bname, cate_id,
 * lat/lng, sort rank, discount, labels, loves) with the users who like each. Made from the seed's
 * "discovery" on first use: {@code state.part(MerchantDirectory.class, MerchantDirectory::new)}.
 */
public final class MerchantDirectory {

    private final List<JsonObject> shopTypes = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    private final Map<String, List<String>> likers = new LinkedHashMap<>();

    public MerchantDirectory(JsonObject seed) {
        JsonObject discovery = seed.has("discovery") ? seed.getAsJsonObject("discovery") : new JsonObject();
        addAll(discovery, "shopTypes", shopTypes);
        addAll(discovery, "banners", banners);
        List<JsonObject> seeded = new ArrayList<>();
        addAll(discovery, "merchants", seeded);
        for (JsonObject merchant : seeded) {
            List<String> uids = new ArrayList<>();
            if (merchant.has("likers")) {
                for (JsonElement uid : merchant.getAsJsonArray("likers")) {
                    uids.add(uid.getAsString());
                }
            }
            merchant.remove("likers");
            String bid = merchant.get("bid").getAsString();
            merchants.put(bid, merchant);
            likers.put(bid, uids);
        }
    }

    private static void addAll(JsonObject from, String key, List<JsonObject> to) {
        if (from.has(key)) {
            for (JsonElement element : from.getAsJsonArray(key)) {
                to.add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    public synchronized List<JsonObject> shopTypes() {
        return copies(shopTypes);
    }

    public synchronized List<JsonObject> banners() {
        return copies(banners);
    }

    /** Copies of every merchant, in seed order. */
    public synchronized List<JsonObject> merchants() {
        return copies(new ArrayList<>(merchants.values()));
    }

    /** A copy of the merchant, or null. */
    public synchronized JsonObject merchant(String bid) {
        JsonObject merchant = bid == null ? null : merchants.get(bid);
        return merchant == null ? null : merchant.deepCopy();
    }

    /** The uids liking the merchant, latest first (none for an unknown merchant). */
    public synchronized List<String> likers(String bid) {
        return new ArrayList<>(likers.getOrDefault(bid, new ArrayList<>()));
    }

    public synchronized boolean likes(String uid, String bid) {
        return uid != null && likers.getOrDefault(bid, new ArrayList<>()).contains(uid);
    }

    /**
     * Records the user's like of the merchant (latest first) and adds one to its loves; false when
     * the merchant is unknown or already liked by the user.
     */
    public synchronized boolean like(String uid, String bid) {
        JsonObject merchant = merchants.get(bid);
        if (merchant == null || likes(uid, bid)) {
            return false;
        }
        likers.get(bid).add(0, uid);
        merchant.addProperty("loves", merchant.get("loves").getAsInt() + 1);
        return true;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : list) {
            copies.add(item.deepCopy());
        }
        return copies;
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
