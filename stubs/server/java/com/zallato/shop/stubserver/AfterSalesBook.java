/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The after-sales area's data over the orders of {@link OrderBook}: which items of received orders
 * (order status 3, or 4, both "交易完成" in the app) the user has commented on (the comment itself
 * goes to the product's comments in {@link ProductShelf}), the return/exchange/repair applications
 * per order item, and the uploaded return photos.
 *
 * An order item is named to the app by "orderId-ord_detid" (OrderBook numbers ord_detid from 1 in
 * each order, and the comment and return requests send only the item's id).
 */
public final class AfterSalesBook {

    /** Order statuses the app shows as a completed (received) order. */
    public static final int RECEIVED = 3;
    public static final int RECEIVED_DONE = 4;

    /** re_status of an item: no application, application under review, returned/exchanged */
    public static final int RETURN_NONE = 0;
    public static final int RETURN_APPLIED = 1;

    private final Set<String> commented = new HashSet<>();
    /** item id -> application (ord_detid, info_type, service_type, count, img_url, content, re_status, apply_time) */
    private final Map<String, JsonObject> returns = new LinkedHashMap<>();
    /** uploaded photo path -> {uid, product_id, img_name} */
    private final Map<String, JsonObject> photos = new LinkedHashMap<>();

    AfterSalesBook(JsonObject seed) {
    }

    /** The after-sales data of the state (made on first use). */
    public static AfterSalesBook of(ShopState state) {
        return state.part(AfterSalesBook.class, AfterSalesBook::new);
    }

    static boolean received(JsonObject order) {
        int status = order.get("status").getAsInt();
        return status == RECEIVED || status == RECEIVED_DONE;
    }

    static String itemId(JsonObject order, JsonObject item) {
        return order.get("order_id").getAsString() + "-" + item.get("ord_detid").getAsString();
    }

    /** The received orders' items of the user (optionally of one order), each a copy with its item id as ord_detid. */
    private static List<JsonObject> receivedItems(ShopState state, String uid, String orderId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : OrderBook.of(state).orders(uid)) {
            if (!received(order) || (orderId != null && !orderId.equals(order.get("order_id").getAsString()))) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("productList")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("ord_detid", itemId(order, item));
                item.add("order_id", order.get("order_id"));
                items.add(item);
            }
        }
        return items;
    }

    /** The received order item with this item id (a copy, ord_detid being the item id), or null. */
    private static JsonObject receivedItem(ShopState state, String itemId) {
        int dash = itemId == null ? -1 : itemId.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        JsonObject order = OrderBook.of(state).order(itemId.substring(0, dash));
        if (order == null || !received(order)) {
            return null;
        }
        for (JsonElement element : order.getAsJsonArray("productList")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (itemId(order, item).equals(itemId)) {
                item.addProperty("ord_detid", itemId);
                item.add("user_id", order.get("user_id"));
                return item;
            }
        }
        return null;
    }

    // ---- comments ----

    /** The user's received items not commented on yet (model.CommentOrder: ord_detid, product_id, name, img_name). */
    public synchronized List<JsonObject> waitingComment(ShopState state, String uid, String orderId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : receivedItems(state, uid, orderId)) {
            if (commented.contains(item.get("ord_detid").getAsString())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("ord_detid", item.get("ord_detid"));
            row.add("product_id", item.get("product_id"));
            row.add("name", item.get("name"));
            row.add("img_name", item.get("img_name"));
            rows.add(row);
        }
        return rows;
    }

    public synchronized boolean commented(String itemId) {
        return commented.contains(itemId);
    }

    /**
     * The user's comment (and rating, 1 to 5) on a received item: it goes to the product's comments
     * and the item leaves the waiting list. Null when done, else why it was refused.
     */
    synchronized String comment(ShopState state, String uid, String itemId, String productId, String content, int grade) {
        if (content == null || content.trim().isEmpty()) {
            return "请输入您要发表的评论！";
        }
        if (grade < 1 || grade > 5) {
            return "评分须为1到5";
        }
        JsonObject item = receivedItem(state, itemId);
        if (item == null || !item.get("user_id").getAsString().equals(uid)
                || !item.get("product_id").getAsString().equals(productId)) {
            return "没有可评价的商品";
        }
        if (commented.contains(itemId)) {
            return "该商品已评价";
        }
        JsonObject user = Accounts.of(state).byUid(uid);
        if (user == null) {
            user = state.user(uid);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("uid", uid);
        comment.addProperty("username", user != null && user.has("username") ? user.get("username").getAsString() : uid);
        comment.addProperty("head_img", user != null && user.has("img_name") ? user.get("img_name").getAsString() : "");
        comment.addProperty("pub_time", ShopState.now());
        comment.addProperty("grade", String.valueOf(grade));
        comment.addProperty("user_grade", "0");
        comment.addProperty("content", content);
        if (!state.part(ProductShelf.class, ProductShelf::new).addComment(productId, comment)) {
            return "商品不存在或已下架";
        }
        commented.add(itemId);
        return null;
    }

    // ---- returns ----

    /** The user's received items (model.OrderProduct) with their return state re_status. */
    public synchronized List<JsonObject> returnable(ShopState state, String uid, String orderId) {
        List<JsonObject> rows = receivedItems(state, uid, orderId);
        for (JsonObject row : rows) {
            JsonObject application = returns.get(row.get("ord_detid").getAsString());
            row.addProperty("re_status", application == null ? RETURN_NONE : application.get("re_status").getAsInt());
        }
        return rows;
    }

    /** A copy of the item's return application, or null. */
    public synchronized JsonObject application(String itemId) {
        JsonObject application = returns.get(itemId);
        return application == null ? null : application.deepCopy();
    }

    /** Keeps an uploaded return photo; answers its address. */
    synchronized String upload(ShopState state, String uid, String productId, String path) {
        JsonObject photo = new JsonObject();
        photo.addProperty("uid", uid);
        photo.addProperty("product_id", productId);
        photo.addProperty("img_name", state.absoluteUrl(path));
        photos.put(path, photo);
        return photo.get("img_name").getAsString();
    }

    /** The uploaded return photos' addresses, in order. */
    public synchronized List<String> photos() {
        List<String> list = new ArrayList<>();
        for (JsonObject photo : photos.values()) {
            list.add(photo.get("img_name").getAsString());
        }
        return list;
    }

    /**
     * Applies for a return (service_type 1), exchange (2) or repair (3) of count pieces of a
     * received item, with the goods' logistics state info_type (1 not sent, 2 sent, 3 received), a
     * description and the uploaded photos img_url ([{"image_path", "image_sn"}] or ""). Null when
     * done, else why it was refused.
     */
    synchronized String applyReturn(ShopState state, String itemId, int infoType, int serviceType, int count,
            String imgUrl, String content) {
        if (content == null || content.trim().isEmpty()) {
            return "请输入有效描述！";
        }
        JsonObject item = receivedItem(state, itemId);
        if (item == null) {
            return "没有可退换的商品";
        }
        if (returns.containsKey(itemId)) {
            return "该商品已申请退换";
        }
        if (serviceType < 1 || serviceType > 3 || infoType < 1 || infoType > 3) {
            return "请选择退换类型";
        }
        if (count < 1 || count > item.get("count").getAsInt()) {
            return "退换数量有误";
        }
        JsonArray images = new JsonArray();
        if (imgUrl != null && !imgUrl.isEmpty()) {
            try {
                for (JsonElement element : JsonParser.parseString(imgUrl).getAsJsonArray()) {
                    String path = element.getAsJsonObject().get("image_path").getAsString();
                    if (!photos().contains(path)) {
                        return "图片不存在";
                    }
                    images.add(element.getAsJsonObject().deepCopy());
                }
            } catch (RuntimeException e) {
                return "图片格式有误";
            }
        }
        JsonObject application = new JsonObject();
        application.addProperty("ord_detid", itemId);
        application.add("product_id", item.get("product_id"));
        application.add("user_id", item.get("user_id"));
        application.addProperty("info_type", infoType);
        application.addProperty("service_type", serviceType);
        application.addProperty("count", count);
        application.add("images", images);
        application.addProperty("content", content);
        application.addProperty("re_status", RETURN_APPLIED);
        application.addProperty("apply_time", ShopState.now());
        returns.put(itemId, application);
        return null;
    }
}
