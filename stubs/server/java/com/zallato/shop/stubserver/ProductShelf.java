/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The product detail area's data: each product's gallery, buy notes, spec groups, SKUs (price,
 * stock, store_id) and comments from the seed key "productDetails", and what users do with them:
 * likes, shares and browsed products. Kept in the server state with
 * {@code state.part(ProductShelf.class, ProductShelf::new)}; its methods are called while
 * synchronized on the shelf.
 */
public final class ProductShelf {

    /** the seed's per-product detail records, by product_id */
    private final Map<String, JsonObject> details = new LinkedHashMap<>();
    /** product_id -> uids that liked it, in order */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** uid -> product_ids liked, latest last (the user's favourites) */
    private final Map<String, List<String>> liked = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    /** uid -> product_ids viewed, latest last, each once */
    private final Map<String, List<String>> history = new HashMap<>();

    public ProductShelf(JsonObject seed) {
        if (seed.has("productDetails")) {
            for (JsonElement element : seed.getAsJsonArray("productDetails")) {
                JsonObject detail = element.getAsJsonObject().deepCopy();
                details.put(detail.get("product_id").getAsString(), detail);
            }
        }
        // a product with no detail record shows its list image and has no specs
        if (seed.has("products")) {
            for (JsonElement element : seed.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                JsonArray images = new JsonArray();
                images.add(product.get("img_name").getAsString());
                detail.add("images", images);
                detail.add("specs", new JsonArray());
                detail.add("skus", new JsonArray());
                details.putIfAbsent(product.get("product_id").getAsString(), detail);
            }
        }
    }

    /** The seed detail record of a product (images, buyinfos, specs, skus, comments), or null. */
    public synchronized JsonObject detail(String productId) {
        JsonObject detail = details.get(productId);
        return detail == null ? null : detail.deepCopy();
    }

    public synchronized boolean likes(String uid, String productId) {
        return uid != null && likes.getOrDefault(productId, new LinkedHashSet<>()).contains(uid);
    }

    public synchronized List<String> likers(String productId) {
        return new ArrayList<>(likes.getOrDefault(productId, new LinkedHashSet<>()));
    }

    /** @return false when the user already liked the product */
    public synchronized boolean like(String uid, String productId) {
        boolean added = likes.computeIfAbsent(productId, p -> new LinkedHashSet<>()).add(uid);
        if (added) {
            liked.computeIfAbsent(uid, u -> new ArrayList<>()).add(productId);
        }
        return added;
    }

    /** @return false when the user had not liked the product */
    public synchronized boolean unlike(String uid, String productId) {
        liked.getOrDefault(uid, new ArrayList<>()).remove(productId);
        return likes.getOrDefault(productId, new LinkedHashSet<>()).remove(uid);
    }

    /** The products the user liked (the favourites), latest last. */
    public synchronized List<String> liked(String uid) {
        return new ArrayList<>(liked.getOrDefault(uid, new ArrayList<>()));
    }

    public synchronized int share(String productId) {
        return shares.merge(productId, 1, Integer::sum);
    }

    public synchronized int shares(String productId) {
        return shares.getOrDefault(productId, 0);
    }

    public synchronized void viewed(String uid, String productId) {
        List<String> seen = history.computeIfAbsent(uid, u -> new ArrayList<>());
        seen.remove(productId);
        seen.add(productId);
    }

    public synchronized List<String> history(String uid) {
        return new ArrayList<>(history.getOrDefault(uid, new ArrayList<>()));
    }

    /** Forgets every product the user viewed. */
    public synchronized void clearHistory(String uid) {
        history.remove(uid);
    }

    /** The SKU of the product with this store_id, or null. */
    public synchronized JsonObject sku(String productId, String storeId) {
        JsonObject detail = details.get(productId);
        if (detail == null || !detail.has("skus")) {
            return null;
        }
        for (JsonElement sku : detail.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
                return sku.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The product's comments, newest first. */
    public synchronized List<JsonObject> comments(String productId) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject detail = details.get(productId);
        if (detail != null && detail.has("comments")) {
            for (JsonElement comment : detail.getAsJsonArray("comments")) {
                rows.add(0, comment.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    /**
     * Adds a comment (uid, username, head_img, pub_time, grade, user_grade, content) to the
     * product's comments; false when the product has no detail record.
     */
    public synchronized boolean addComment(String productId, JsonObject comment) {
        JsonObject detail = details.get(productId);
        if (detail == null) {
            return false;
        }
        if (!detail.has("comments")) {
            detail.add("comments", new JsonArray());
        }
        detail.getAsJsonArray("comments").add(comment.deepCopy());
        return true;
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
