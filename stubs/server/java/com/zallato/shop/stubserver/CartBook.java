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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The users' carts and the stock that limits them, made from the seed's "carts" key:
 * "stock" lists {product_id, spec, stock} (spec as the app writes it, "name：value;name：value";
 * a product without a listed stock is limited only by a "stock" field of its product record, if
 * any), "items" lists {user_id, product_id, spec, quantity[, price, store_id]}.
 * A cart row is {cart_id, user_id, product_id, spec, quantity, price, store_id}; cart ids are unique
 * over all users. Products come from the seeded products of {@link ShopState}.
 */
public final class CartBook {

    /** The part as the server keeps it: state.part(CartBook.class, CartBook::new). */
    public static CartBook of(ShopState state) {
        return state.part(CartBook.class, CartBook::new);
    }

    private final List<JsonObject> rows = new ArrayList<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private int nextCartId = 1;

    CartBook(JsonObject seed) {
        JsonObject carts = seed.has("carts") ? seed.getAsJsonObject("carts") : new JsonObject();
        for (JsonObject entry : objects(carts, "stock")) {
            stock.put(key(entry.get("product_id").getAsString(), text(entry, "spec")), entry.get("stock").getAsInt());
        }
        for (JsonObject item : objects(carts, "items")) {
            JsonObject row = new JsonObject();
            row.addProperty("cart_id", nextCartId++);
            row.addProperty("user_id", item.get("user_id").getAsString());
            row.addProperty("product_id", item.get("product_id").getAsString());
            row.addProperty("spec", text(item, "spec"));
            row.addProperty("quantity", item.get("quantity").getAsInt());
            if (item.has("price")) {
                row.addProperty("price", item.get("price").getAsInt());
            }
            row.addProperty("store_id", item.has("store_id") ? item.get("store_id").getAsInt() : 0);
            rows.add(row);
        }
    }

    /** The user's cart rows, oldest first (copies). */
    public synchronized List<JsonObject> items(String userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("user_id").getAsString().equals(userId)) {
                result.add(row.deepCopy());
            }
        }
        return result;
    }

    /** @return the row (a copy), or null */
    /** The number of pieces in the user's cart. */
    public synchronized int count(String userId) {
        int count = 0;
        for (JsonObject row : items(userId)) {
            count += row.get("quantity").getAsInt();
        }
        return count;
    }

    public synchronized JsonObject item(int cartId) {
        JsonObject row = find(cartId);
        return row == null ? null : row.deepCopy();
    }

    /**
     * The stock of a product in one spec: the seeded stock of the spec, else the stock of the
     * product page's SKU (store_id), else the product record's "stock", else
     * {@link Integer#MAX_VALUE} (not limited).
     */
    public synchronized int stock(ShopState state, String productId, String spec, String storeId) {
        Integer listed = stock.get(key(productId, spec == null ? "" : spec));
        if (listed != null) {
            return listed;
        }
        JsonObject sku = state.part(ProductShelf.class, ProductShelf::new).sku(productId, storeId);
        if (sku != null) {
            return sku.get("store").getAsInt();
        }
        JsonObject product = state.product(productId);
        if (product != null && product.has("stock")) {
            return product.get("stock").getAsInt();
        }
        return Integer.MAX_VALUE;
    }

    public synchronized void setStock(String productId, String spec, int count) {
        stock.put(key(productId, spec == null ? "" : spec), count);
    }

    /**
     * Adds quantity of a product in one spec to the user's cart: joins a row of the same product and
     * spec, else makes a new row.
     *
     * @return null when added, else the refusal (the quantity would pass the stock)
     */
    public synchronized String add(ShopState state, String userId, String productId, String spec, int quantity,
                                   Integer price, int storeId) {
        spec = spec == null ? "" : spec;
        JsonObject row = null;
        for (JsonObject candidate : rows) {
            if (candidate.get("user_id").getAsString().equals(userId)
                    && candidate.get("product_id").getAsString().equals(productId)
                    && candidate.get("spec").getAsString().equals(spec)) {
                row = candidate;
            }
        }
        int total = quantity + (row == null ? 0 : row.get("quantity").getAsInt());
        if (total > stock(state, productId, spec, String.valueOf(storeId))) {
            return "库存不足";
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cart_id", nextCartId++);
            row.addProperty("user_id", userId);
            row.addProperty("product_id", productId);
            row.addProperty("spec", spec);
            row.addProperty("store_id", storeId);
            rows.add(row);
        }
        row.addProperty("quantity", total);
        if (price != null) {
            row.addProperty("price", price);
        }
        return null;
    }

    /**
     * Sets a row's quantity.
     *
     * @return null when set, else the refusal (no such row, below one, above stock)
     */
    public synchronized String setQuantity(ShopState state, int cartId, int quantity) {
        JsonObject row = find(cartId);
        if (row == null) {
            return "购物车中没有该商品";
        }
        if (quantity < 1) {
            return "数量不能小于1";
        }
        if (quantity > stock(state, row.get("product_id").getAsString(), row.get("spec").getAsString(),
                row.has("store_id") ? row.get("store_id").getAsString() : null)) {
            return "库存不足";
        }
        row.addProperty("quantity", quantity);
        return null;
    }

    /**
     * Removes the user's rows with these ids, all or none.
     *
     * @return null when removed, else the refusal (an id that is not in the user's cart)
     */
    public synchronized String delete(String userId, Set<Integer> cartIds) {
        List<JsonObject> doomed = new ArrayList<>();
        for (int cartId : cartIds) {
            JsonObject row = find(cartId);
            if (row == null || !row.get("user_id").getAsString().equals(userId)) {
                return "购物车中没有该商品: " + cartId;
            }
            doomed.add(row);
        }
        rows.removeAll(doomed);
        return null;
    }

    /** Parses "5,9" into {5, 9}; null when empty or not a list of numbers. */
    static Set<Integer> parseIds(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return null;
        }
        Set<Integer> result = new LinkedHashSet<>();
        try {
            for (String id : ids.split(",")) {
                result.add(Integer.parseInt(id.trim()));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return result;
    }

    private JsonObject find(int cartId) {
        for (JsonObject row : rows) {
            if (row.get("cart_id").getAsInt() == cartId) {
                return row;
            }
        }
        return null;
    }

    private static String key(String productId, String spec) {
        return productId + "|" + spec;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static List<JsonObject> objects(JsonObject parent, String name) {
        List<JsonObject> result = new ArrayList<>();
        if (parent.has(name)) {
            JsonArray array = parent.getAsJsonArray(name);
            for (JsonElement element : array) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }
}
