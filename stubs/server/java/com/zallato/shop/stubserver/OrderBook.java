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
 * yuan), the orders (seed "orders" and the ones placed; model.Order / OrderDetail keys: order_id,
 * user_id, status 0 unpaid / 1 paid and awaiting shipment / 2 shipped, awaiting receipt / 3 received,
 * awaiting a comment / 4 done / 6 expired, points, money, logist_code, logist_name, address_id,
 * user_remark, create_time, pay_time, deliver_time, productList, and for a shipped order its
 * "delivery": ShipperCode, LogisticCode, State 2 in transit / 3 signed, Traces [{AcceptTime,
 * AcceptStation}] oldest first), each order's cash payment (the channel and trade number
 * handed out, and whether the payment service reported it paid) and each user's points: squirrel
 * coins and diamond coins (starting from the account's onePoints and twoPoints on first use), with
 * the records of what changed them (model.IntegralDetail keys: price_type 1 coins / 2 diamonds,
 * type, point, order_id, shop_name, task_name, create_time). The one balance the app reads
 * (user/getUserIntegral) and pays from.
 *
 * Cash payments (WeChat, Alipay, UnionPay) are billing services that are not rebuilt: an order's
 * freight counts as paid only after {@link #settleCash} (the payment service's notification, which
 * only a test's own call makes); until then the query endpoints answer unpaid.
 */
public final class OrderBook {

    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int SHIPPED = 2;
    public static final int RECEIVED = 3;
    public static final int DONE = 4;
    public static final int EXPIRED = 6;

    private final List<JsonObject> logistics = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Integer> coins = new HashMap<>();
    private final Map<String, Integer> diamonds = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    /** Squirrel coins given for one diamond coin (seed "points": coinsPerDiamond). */
    private final int coinsPerDiamond;
    private long nextOrder = 1;
    private long nextTrade = 1;
    private String alipayKey;

    OrderBook(JsonObject seed) {
        if (seed.has("logistics")) {
            for (JsonElement element : seed.getAsJsonArray("logistics")) {
                logistics.add(element.getAsJsonObject().deepCopy());
            }
        }
        JsonObject points = seed.has("points") ? seed.getAsJsonObject("points") : new JsonObject();
        coinsPerDiamond = points.has("coinsPerDiamond") ? points.get("coinsPerDiamond").getAsInt() : 5;
        if (seed.has("orders")) {
            for (JsonElement element : seed.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                order.add("order_status", order.get("status"));
                order.addProperty("cash_paid", order.get("status").getAsInt() != UNPAID
                        || order.get("money").getAsFloat() <= 0);
                orders.add(order);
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

    /** The user's squirrel coins: the account's onePoints until they changed here. */
    public synchronized int coins(ShopState state, String uid) {
        return balance(coins, "onePoints", state, uid);
    }

    /** The user's diamond coins: the account's twoPoints until they changed here. */
    public synchronized int diamonds(ShopState state, String uid) {
        return balance(diamonds, "twoPoints", state, uid);
    }

    private int balance(Map<String, Integer> balances, String key, ShopState state, String uid) {
        Integer balance = balances.get(uid);
        if (balance == null) {
            JsonObject account = Accounts.of(state).byUid(uid);
            if (account == null) {
                account = state.user(uid);
            }
            balance = account != null && account.has(key) ? account.get(key).getAsInt() : 0;
            balances.put(uid, balance);
        }
        return balance;
    }

    /**
     * Turns coins into diamonds at the rate held here (a whole number of diamonds); null when done,
     * else the reason it was refused. Records the coins taken and the diamonds given, both as a transfer (type 5).
     */
    public synchronized String transfer(ShopState state, String uid, int points) {
        if (points <= 0 || points % coinsPerDiamond != 0) {
            return "请输入有效数字";
        }
        int balance = coins(state, uid);
        if (points > balance) {
            return "松鼠币不足";
        }
        coins.put(uid, balance - points);
        diamonds.put(uid, diamonds(state, uid) + points / coinsPerDiamond);
        record(uid, 1, 5, points, "", "", "钻石币");
        record(uid, 2, 5, points / coinsPerDiamond, "", "", "松鼠币");
        return null;
    }

    /** Adds coins the user got from a shop (a scanned points code): a type 2 record. */
    public synchronized void gainCoins(ShopState state, String uid, int points, String shopName) {
        coins.put(uid, coins(state, uid) + points);
        record(uid, 1, 2, points, "", shopName, "");
    }

    /** Record types that take points away (1 shopping, 5 a transfer's coins, 7 lottery); the others add. */
    static boolean spends(int type, int priceType) {
        return type == 1 || (type == 5 && priceType == 1) || type == 7;
    }

    /**
     * Copies of the user's records of one price type, newest first; filter 0 all, 1 gained, 2 spent.
     */
    public synchronized List<JsonObject> records(String uid, int priceType, int filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            boolean spent = spends(record.get("type").getAsInt(), priceType);
            if (record.get("user_id").getAsString().equals(uid) && record.get("price_type").getAsInt() == priceType
                    && (filter == 0 || (filter == 2) == spent)) {
                list.add(0, record.deepCopy());
            }
        }
        return list;
    }

    /** The points of one price type the user has spent so far. */
    synchronized int spent(String uid, int priceType) {
        int total = 0;
        for (JsonObject record : records(uid, priceType, 2)) {
            total += record.get("point").getAsInt();
        }
        return total;
    }

    private void record(String uid, int priceType, int type, int point, String orderId, String shopName, String taskName) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", uid);
        record.addProperty("price_type", priceType);
        record.addProperty("type", type);
        record.addProperty("point", point);
        record.addProperty("order_id", orderId);
        record.addProperty("shop_name", shopName);
        record.addProperty("task_name", taskName);
        record.addProperty("create_time", ShopState.now());
        records.add(record);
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
     * Deletes the order (cancelling an unpaid one); null when done, else the reason it was
     * refused: an order on its way (paid and not yet received) stays.
     */
    synchronized String delete(String orderId) {
        JsonObject order = find(orderId);
        if (order == null) {
            return "订单不存在";
        }
        int status = order.get("status").getAsInt();
        if (status == PAID || status == SHIPPED) {
            return "订单正在配送中，不能删除";
        }
        orders.remove(order);
        return null;
    }

    /**
     * Moves the order to the status the app asks for; only confirming receipt (a shipped order to
     * RECEIVED) is allowed. Null when done, else the reason it was refused.
     */
    synchronized String updateStatus(String orderId, int status) {
        JsonObject order = find(orderId);
        if (order == null) {
            return "订单不存在";
        }
        if (status != RECEIVED || order.get("status").getAsInt() != SHIPPED) {
            return "订单状态不能变更";
        }
        order.addProperty("status", status);
        order.addProperty("order_status", status);
        order.addProperty("receive_time", ShopState.now());
        return null;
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
        record(uid, 1, 1, price, orderId, "", "");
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
