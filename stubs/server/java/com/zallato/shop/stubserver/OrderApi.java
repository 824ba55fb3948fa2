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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The order confirm and payment endpoints (OrderCommitActivity, PayActivity) and my orders
 * (OrderListFragment, OrderSearchActivity, OrderDetailActivity, CancelOrderDialog,
 * OrderLogisticsActivity), kept in {@link OrderBook}. Freight: free when every product of the order ships free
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

    /** ApiUrls.ORDER_URL: user_id, status (-1 all, 1 paid or shipped, else that status), pageNumber, pageSize -> model.Order page, newest first */
    public static final String ORDER_LIST = "order/getOrder";
    /** ApiUrls.ORDER_BY_KEYWORD_URL: user_id, keyword (in the order number or a product name; none: all), pageNumber, pageSize -> model.Order page */
    public static final String ORDER_SEARCH = "order/getOrderByKeyword";
    /** ApiUrls.ORDER_DETAIL_URL: order_id -> model.OrderDetail */
    public static final String ORDER_DETAIL = "order/getOrderDetail";
    /** ApiUrls.DELETE_ORDER_URL: order_id; deletes (cancels) an order that is not on its way */
    public static final String DELETE_ORDER = "order/deleteOrder";
    /** ApiUrls.UPDATE_ORDER_STATUS_URL: order_id, status (3: confirm receipt of a shipped order) */
    public static final String UPDATE_ORDER_STATUS = "order/updateOrderStatus";
    /** ApiUrls.DELIVER_DETAIL_URL: order_id, ord (desc: newest trace first) -> model.LogisticsDetail keys at the top level */
    public static final String DELIVER_DETAIL = "order/getDeliverDetail";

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
                .on(UNION_PAY_QUERY, OrderApi::payQuery)
                .on(ORDER_LIST, OrderApi::orderList)
                .on(ORDER_SEARCH, OrderApi::orderSearch)
                .on(ORDER_DETAIL, OrderApi::orderDetail)
                .on(DELETE_ORDER, OrderApi::deleteOrder)
                .on(UPDATE_ORDER_STATUS, OrderApi::updateOrderStatus)
                .on(DELIVER_DETAIL, OrderApi::deliverDetail);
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
        // the ordered items leave the user's cart
        Set<Integer> ordered = new HashSet<>();
        for (JsonObject row : CartBook.of(state).items(uid)) {
            for (JsonObject line : lines) {
                if (row.get("product_id").getAsString().equals(line.get("pid").getAsString())
                        && row.get("spec").getAsString().equals(line.has("psku") ? line.get("psku").getAsString() : "")) {
                    ordered.add(row.get("cart_id").getAsInt());
                }
            }
        }
        CartBook.of(state).delete(uid, ordered);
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

    static JsonObject orderList(Map<String, String> params, ShopState state) {
        int status = Answers.intParam(params, "status", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : newestFirst(state, params.get("user_id"))) {
            int s = order.get("status").getAsInt();
            if (status == -1 || s == status || (status == OrderBook.PAID && s == OrderBook.SHIPPED)) {
                rows.add(order);
            }
        }
        return Answers.okPage(rows, params, 10);
    }

    static JsonObject orderSearch(Map<String, String> params, ShopState state) {
        String keyword = params.containsKey("keyword") ? params.get("keyword").trim().toLowerCase() : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : newestFirst(state, params.get("user_id"))) {
            boolean found = order.get("order_id").getAsString().contains(keyword);
            for (JsonElement product : order.getAsJsonArray("productList")) {
                found |= product.getAsJsonObject().get("name").getAsString().toLowerCase().contains(keyword);
            }
            if (found) {
                rows.add(order);
            }
        }
        return Answers.okPage(rows, params, 10);
    }

    static JsonObject orderDetail(Map<String, String> params, ShopState state) {
        JsonObject order = OrderBook.of(state).order(params.get("order_id"));
        if (order == null) {
            return Answers.fail("订单不存在");
        }
        withImages(order, state);
        String uid = order.get("user_id").getAsString();
        JsonObject address = AddressApi.book(state).get(uid, order.get("address_id").getAsInt());
        if (address != null) {
            order.add("user_name", address.get("name"));
            order.add("phone", address.get("phone"));
            order.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("area").getAsString() + address.get("address").getAsString());
        }
        order.addProperty("logist_content", "");
        order.addProperty("logist_time", "");
        if (order.has("delivery")) {
            JsonArray traces = order.getAsJsonObject("delivery").getAsJsonArray("Traces");
            JsonObject last = traces.get(traces.size() - 1).getAsJsonObject();
            order.add("logist_content", last.get("AcceptStation"));
            order.add("logist_time", last.get("AcceptTime"));
        }
        if (order.get("status").getAsInt() == OrderBook.UNPAID) {
            order.addProperty("limit_text", "请在下单后24小时内付款，逾期订单将失效");
        }
        order.remove("delivery");
        return Answers.ok(order);
    }

    static JsonObject deleteOrder(Map<String, String> params, ShopState state) {
        String refused = OrderBook.of(state).delete(params.get("order_id"));
        return refused == null ? Answers.ok("删除成功") : Answers.fail(refused);
    }

    static JsonObject updateOrderStatus(Map<String, String> params, ShopState state) {
        String refused = OrderBook.of(state).updateStatus(params.get("order_id"), Answers.intParam(params, "status", -1));
        return refused == null ? Answers.ok("确认收货成功") : Answers.fail(refused);
    }

    static JsonObject deliverDetail(Map<String, String> params, ShopState state) {
        JsonObject order = OrderBook.of(state).order(params.get("order_id"));
        if (order == null) {
            return Answers.fail("订单不存在");
        }
        if (!order.has("delivery")) {
            return Answers.fail("暂无物流信息");
        }
        JsonObject delivery = order.getAsJsonObject("delivery");
        JsonObject answer = Answers.ok();
        answer.addProperty("EBusinessID", "1000000");
        answer.addProperty("OrderCode", order.get("order_id").getAsString());
        answer.add("ShipperCode", delivery.get("ShipperCode"));
        answer.add("LogisticCode", delivery.get("LogisticCode"));
        answer.addProperty("Success", true);
        answer.add("State", delivery.get("State"));
        JsonArray traces = new JsonArray();
        JsonArray stored = delivery.getAsJsonArray("Traces");
        boolean desc = !"asc".equals(params.get("ord"));
        for (int i = 0; i < stored.size(); i++) {
            traces.add(stored.get(desc ? stored.size() - 1 - i : i));
        }
        answer.add("Traces", traces);
        return answer;
    }

    // ---- helpers ----

    /** The user's orders, newest first, with absolute image URLs and without their delivery. */
    private static List<JsonObject> newestFirst(ShopState state, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : OrderBook.of(state).orders(uid == null ? "" : uid)) {
            withImages(order, state);
            order.remove("delivery");
            list.add(0, order);
        }
        list.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return list;
    }

    private static void withImages(JsonObject order, ShopState state) {
        for (JsonElement product : order.getAsJsonArray("productList")) {
            JsonObject item = product.getAsJsonObject();
            item.addProperty("img_name", state.absoluteUrl(item.get("img_name").getAsString()));
        }
    }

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
