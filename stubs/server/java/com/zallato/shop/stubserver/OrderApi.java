/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The order confirm and payment endpoints (OrderCommitActivity, PayActivity), kept in
 * {@link OrderBook}. Freight: free when every product of the order ships free
 * (is_free_shipment 1), else the delivery method's fee. The order's price in coins is worked out
 * from the products' prices here, not taken from the app.
 */
public final class OrderApi {

    /** ApiUrls.LOGISTIC_LIST_URL: the delivery methods (model.Express list) */
    public static final String LOGISTIC_LIST = "order/getLogistList";
    /** ApiUrls.SELECT_LOGISTIC_URL: logist_code, province, productList [{pid, count}] -> model.ExpressPrice */
    public static final String SELECT_LOGISTIC = "order/selectLogist";
    /** ApiUrls.ADD_ORDER_URL: user_id, address_id, points, money, user_remark, logist_code, productList -> order_id */
    public static final String ADD_ORDER = "order/addOrder";
    /** ApiUrls.ORDER_PAY_POINTS_URL: user_id, order_id; pays the order's coins */
    public static final String PAY_POINTS = "order/payPoints";
    /** ApiUrls.ALIPAY_URL: order_id -> model.AlipayModel */
    public static final String ALIPAY = "pay/alipay";
    /** ApiUrls.WX_PAY_URL: order_id -> the WeChat pay request (model.WeiChatModel keys) */
    public static final String WX_PAY = "pay/WXPay";
    /** ApiUrls.WX_PAY_QUERY_URL: order_id; success only when the order is paid */
    public static final String WX_PAY_QUERY = "pay/WXPayQuery";
    /** ApiUrls.UNION_PAY_URL: order_id -> model.UnionPayOrder (tn) */
    public static final String UNION_PAY = "pay/unionPay";
    /** ApiUrls.UNION_PAY_QUERY_URL: order_id; success only when the order is paid */
    public static final String UNION_PAY_QUERY = "pay/unionPayQuery";

    private OrderApi() {
    }

    static void register(Router router) {
        router.on(LOGISTIC_LIST, OrderApi::logisticList)
                .on(SELECT_LOGISTIC, OrderApi::selectLogistic)
                .on(ADD_ORDER, OrderApi::addOrder)
                .on(PAY_POINTS, OrderApi::payPoints)
                .on(ALIPAY, OrderApi::alipay)
                .on(WX_PAY, OrderApi::wxPay)
                .on(WX_PAY_QUERY, OrderApi::payQuery)
                .on(UNION_PAY, OrderApi::unionPay)
                .on(UNION_PAY_QUERY, OrderApi::payQuery);
    }

    static JsonObject logisticList(Map<String, String> params, ShopState state) {
        return Answers.okList(OrderBook.of(state).logistics());
    }

    static JsonObject selectLogistic(Map<String, String> params, ShopState state) {
        JsonObject logistic = OrderBook.of(state).logistic(params.get("logist_code"));
        if (logistic == null) {
            return Answers.dataError("no such delivery method: " + params.get("logist_code"));
        }
        if (isEmpty(params.get("province"))) {
            return Answers.dataError("province is required");
        }
        List<JsonObject> products = products(params.get("productList"), state);
        if (products == null) {
            return Answers.dataError("bad productList");
        }
        return Answers.ok(price(logistic, products, state));
    }

    static JsonObject addOrder(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (isEmpty(uid) || (Accounts.of(state).byUid(uid) == null && state.user(uid) == null)) {
            return Answers.fail("用户不存在");
        }
        if (Answers.intParam(params, "address_id", 0) <= 0) {
            return Answers.fail("请填写收货信息");
        }
        OrderBook book = OrderBook.of(state);
        JsonObject logistic = book.logistic(params.get("logist_code"));
        if (logistic == null) {
            return Answers.fail("请选择快递方式");
        }
        List<JsonObject> lines = products(params.get("productList"), state);
        if (lines == null || lines.isEmpty()) {
            return Answers.dataError("bad productList");
        }
        JsonArray productList = new JsonArray();
        int points = 0;
        int n = 1;
        for (JsonObject line : lines) {
            JsonObject product = state.product(line.get("pid").getAsString());
            int count = line.get("count").getAsInt();
            int price = product.get("price").getAsInt();
            points += price * count;
            JsonObject item = new JsonObject();
            item.addProperty("ord_detid", String.valueOf(n++));
            item.add("pid", product.get("product_id"));
            item.add("product_id", product.get("product_id"));
            item.add("name", product.get("name"));
            item.addProperty("img_name", state.absoluteUrl(product.get("img_name").getAsString()));
            item.addProperty("psku", line.has("psku") ? line.get("psku").getAsString() : "");
            item.addProperty("price", String.valueOf(price));
            item.addProperty("count", String.valueOf(count));
            item.addProperty("store_id", line.has("store_id") ? line.get("store_id").getAsString() : "");
            item.addProperty("re_status", 0);
            productList.add(item);
        }
        JsonObject freight = price(logistic, lines, state);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", uid);
        order.addProperty("address_id", params.get("address_id"));
        order.addProperty("points", points);
        order.addProperty("money", freight.get("fee").getAsFloat());
        order.addProperty("logist_code", logistic.get("logist_code").getAsString());
        order.addProperty("logist_name", logistic.get("logist_name").getAsString());
        order.addProperty("user_remark", params.containsKey("user_remark") ? params.get("user_remark") : "");
        order.addProperty("create_time", ShopState.now());
        order.add("productList", productList);
        JsonObject stored = book.add(order);
        JsonObject answer = Answers.ok();
        answer.add("order_id", stored.get("order_id"));
        return answer;
    }

    static JsonObject payPoints(Map<String, String> params, ShopState state) {
        String refused = OrderBook.of(state).payWithCoins(state, params.get("user_id"), params.get("order_id"));
        return refused == null ? Answers.ok("支付成功") : Answers.fail(refused);
    }

    static JsonObject alipay(Map<String, String> params, ShopState state) {
        OrderBook book = OrderBook.of(state);
        JsonObject order = unpaid(book, params.get("order_id"));
        if (order == null) {
            return Answers.fail("订单不存在或已支付");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("partner", "2088000000000000");
        pay.addProperty("seller_id", "pay@zallato.example");
        pay.addProperty("out_trade_no", book.startCash(order.get("order_id").getAsString(), "ALI"));
        pay.addProperty("notify_url", state.absoluteUrl("pay/alipayNotify"));
        pay.addProperty("service", "mobile.securitypay.pay");
        pay.addProperty("payment_type", "1");
        pay.addProperty("_input_charset", "utf-8");
        pay.addProperty("it_b_pay", "30m");
        pay.addProperty("return_url", "m.alipay.com");
        pay.addProperty("rsa_private", book.alipayKey());
        return Answers.ok(pay);
    }

    static JsonObject wxPay(Map<String, String> params, ShopState state) {
        OrderBook book = OrderBook.of(state);
        JsonObject order = book.order(params.get("order_id"));
        if (order == null) {
            return Answers.fail("订单不存在");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx0000000000000000");
        pay.addProperty("partnerid", "1900000000");
        pay.addProperty("prepayid", order.get("status").getAsInt() == OrderBook.PAID
                ? "" : book.startCash(order.get("order_id").getAsString(), "WX"));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", md5(pay.toString()));
        pay.addProperty("is_pay", String.valueOf(order.get("status").getAsInt() == OrderBook.PAID));
        return Answers.ok(pay);
    }

    static JsonObject unionPay(Map<String, String> params, ShopState state) {
        OrderBook book = OrderBook.of(state);
        JsonObject order = book.order(params.get("order_id"));
        if (order == null) {
            return Answers.fail("订单不存在");
        }
        boolean paid = order.get("status").getAsInt() == OrderBook.PAID;
        JsonObject pay = new JsonObject();
        pay.addProperty("tn", paid ? "" : book.startCash(order.get("order_id").getAsString(), "UP"));
        pay.addProperty("mode", "01");
        pay.addProperty("is_pay", paid);
        pay.addProperty("respCode", "00");
        pay.addProperty("respMsg", "成功[0000000]");
        pay.addProperty("merId", "777290058110048");
        pay.addProperty("txnType", "01");
        pay.addProperty("txnSubType", "01");
        pay.addProperty("bizType", "000201");
        pay.addProperty("version", "5.0.0");
        pay.addProperty("signMethod", "01");
        pay.addProperty("encoding", "UTF-8");
        return Answers.ok(pay);
    }

    /**
     * WeChat and UnionPay result query: success when the order is paid. An order whose freight
     * the payment service reported paid is completed here (its coins are paid from the balance).
     */
    static JsonObject payQuery(Map<String, String> params, ShopState state) {
        OrderBook book = OrderBook.of(state);
        JsonObject order = book.order(params.get("order_id"));
        if (order == null) {
            return Answers.fail("订单不存在");
        }
        if (order.get("status").getAsInt() == OrderBook.PAID) {
            return Answers.ok("支付成功");
        }
        if (!order.get("cash_paid").getAsBoolean()) {
            return Answers.fail("订单未支付");
        }
        String refused = book.payWithCoins(state, order.get("user_id").getAsString(), order.get("order_id").getAsString());
        return refused == null ? Answers.ok("支付成功") : Answers.fail(refused);
    }

    // ---- helpers ----

    private static JsonObject unpaid(OrderBook book, String orderId) {
        JsonObject order = book.order(orderId);
        return order == null || order.get("status").getAsInt() != OrderBook.UNPAID ? null : order;
    }

    /** The freight answer (model.ExpressPrice): free when every product ships free, else the method's fee. */
    private static JsonObject price(JsonObject logistic, List<JsonObject> lines, ShopState state) {
        boolean free = true;
        for (JsonObject line : lines) {
            JsonObject product = state.product(line.get("pid").getAsString());
            free &= product.has("is_free_shipment") && product.get("is_free_shipment").getAsInt() == 1;
        }
        JsonObject answer = new JsonObject();
        answer.add("logist_code", logistic.get("logist_code"));
        answer.add("logist_name", logistic.get("logist_name"));
        answer.addProperty("fee", free ? 0f : logistic.get("fee").getAsFloat());
        return answer;
    }

    /** The productList lines ({pid, count, ...}), or null when it is no list, names an unknown product or a count below 1. */
    private static List<JsonObject> products(String json, ShopState state) {
        if (isEmpty(json)) {
            return null;
        }
        List<JsonObject> lines = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject line = element.getAsJsonObject();
                if (!line.has("pid") || state.product(line.get("pid").getAsString()) == null
                        || !line.has("count") || line.get("count").getAsInt() < 1) {
                    return null;
                }
                lines.add(line);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return lines;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
