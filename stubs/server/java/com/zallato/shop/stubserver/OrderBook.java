/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order area's data: the delivery methods (seed "logistics": logist_code, logist_name, fee in
 * yuan), the orders placed (model.Order / OrderDetail keys: order_id, user_id, status 0 unpaid / 1
 * paid and awaiting shipment, points, money, logist_code, logist_name, address_id, user_remark,
 * create_time, pay_time, productList), each order's cash payment (the channel and trade number
 * handed out, and whether the payment service reported it paid) and each user's squirrel coins
 * (starting from the account's onePoints on first use).
 *
 * Cash payments (WeChat, Alipay, UnionPay) are billing services that are not rebuilt: an order's
 * freight counts as paid only after {@link #settleCash} (the payment service's notification, which
 * only a test's own call makes); until then the query endpoints answer unpaid.
 */
public final class OrderBook {

    public static final int UNPAID = 0;
    public static final int PAID = 1;

    private final List<JsonObject> logistics = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Integer> coins = new HashMap<>();
    private long nextOrder = 1;
    private long nextTrade = 1;
    private String alipayKey;

    OrderBook(JsonObject seed) {
        if (seed.has("logistics")) {
            for (JsonElement element : seed.getAsJsonArray("logistics")) {
                logistics.add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    /** The orders of the state (made from its seed on first use). */
    public static OrderBook of(ShopState state) {
        return state.part(OrderBook.class, OrderBook::new);
    }

    // ---- delivery ----

    synchronized List<JsonObject> logistics() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject logistic : logistics) {
            JsonObject item = new JsonObject();
            item.add("logist_code", logistic.get("logist_code"));
            item.add("logist_name", logistic.get("logist_name"));
            list.add(item);
        }
        return list;
    }

    synchronized JsonObject logistic(String code) {
        for (JsonObject logistic : logistics) {
            if (logistic.get("logist_code").getAsString().equals(code)) {
                return logistic.deepCopy();
            }
        }
        return null;
    }

    // ---- coins ----

    /** The user's squirrel coins: the account's onePoints until an order was paid with coins. */
    public synchronized int coins(ShopState state, String uid) {
        Integer balance = coins.get(uid);
        if (balance == null) {
            JsonObject account = Accounts.of(state).byUid(uid);
            if (account == null) {
                account = state.user(uid);
            }
            balance = account != null && account.has("onePoints") ? account.get("onePoints").getAsInt() : 0;
            coins.put(uid, balance);
        }
        return balance;
    }

    // ---- orders ----

    synchronized JsonObject add(JsonObject order) {
        String id = String.format("2026%08d", nextOrder++);
        JsonObject stored = order.deepCopy();
        stored.addProperty("order_id", id);
        stored.addProperty("status", UNPAID);
        stored.addProperty("order_status", UNPAID);
        stored.addProperty("cash_paid", order.get("money").getAsFloat() <= 0);
        orders.add(stored);
        return stored.deepCopy();
    }

    /** A copy of the order, or null. */
    public synchronized JsonObject order(String orderId) {
        JsonObject order = find(orderId);
        return order == null ? null : order.deepCopy();
    }

    /** Copies of the user's orders, oldest first. */
    public synchronized List<JsonObject> orders(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("user_id").getAsString().equals(uid)) {
                list.add(order.deepCopy());
            }
        }
        return list;
    }

    /**
     * Pays the order's coins from the user's balance and marks it paid; null when done, else the
     * reason it was refused.
     */
    synchronized String payWithCoins(ShopState state, String uid, String orderId) {
        JsonObject order = find(orderId);
        if (order == null || !order.get("user_id").getAsString().equals(uid)) {
            return "订单不存在";
        }
        if (order.get("status").getAsInt() != UNPAID) {
            return "订单已支付";
        }
        if (!order.get("cash_paid").getAsBoolean()) {
            return "运费尚未支付";
        }
        int price = order.get("points").getAsInt();
        int balance = coins(state, uid);
        if (balance < price) {
            return "松鼠币不足";
        }
        coins.put(uid, balance - price);
        order.addProperty("status", PAID);
        order.addProperty("order_status", PAID);
        order.addProperty("pay_time", ShopState.now());
        return null;
    }

    /** Records a cash payment request (channel, new trade number) on the order; answers the trade number. */
    synchronized String startCash(String orderId, String channel) {
        JsonObject order = find(orderId);
        String trade = channel + String.format("%010d", nextTrade++);
        order.addProperty("pay_channel", channel);
        order.addProperty("trade_no", trade);
        return trade;
    }

    /**
     * The payment service's notification that the order's freight was paid (for tests: the
     * services are not rebuilt and never pay by themselves).
     */
    public synchronized void settleCash(String orderId) {
        find(orderId).addProperty("cash_paid", true);
    }

    /**
     * Moves the order to another status (the shop's side: shipping, delivery; e.g. 3 received,
     * see AfterSalesBook.RECEIVED); false when there is no such order.
     */
    public synchronized boolean setStatus(String orderId, int status) {
        JsonObject order = find(orderId);
        if (order == null) {
            return false;
        }
        order.addProperty("status", status);
        order.addProperty("order_status", status);
        return true;
    }

    /** The private key the app signs Alipay orders with (PKCS#8, base64), made on first use. */
    synchronized String alipayKey() {
        if (alipayKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                alipayKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return alipayKey;
    }

    private JsonObject find(String orderId) {
        for (JsonObject order : orders) {
            if (order.get("order_id").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }
}
