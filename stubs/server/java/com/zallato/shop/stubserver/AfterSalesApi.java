/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * After-sales endpoints (EvaluateListActivty, OrderCommentFragment, OrderCommentActivity,
 * ReturnProductListActivity, ReturnProductActivity) over {@link AfterSalesBook}, which reads the
 * orders of {@link OrderBook} and writes comments to {@link ProductShelf}.
 */
public final class AfterSalesApi {

    /** ApiUrls.ORDER_PRODUCTS_URL: user_id, [order_id], pageNumber, pageSize -> page of model.CommentOrder */
    public static final String COMMENT_ORDER_LIST = "order/getProducts";
    /** ApiUrls.ADD_PRODUCT_NEWS_URL: user_id, ord_detid, product_id, content, [grade 1-5, default 5] */
    public static final String ADD_COMMENT = "product/addProductNews";
    /** ApiUrls.RETURN_PRODUCTS_URL: user_id, [order_id], pageNumber, pageSize -> page of model.OrderProduct */
    public static final String RETURN_PRODUCT_LIST = "order/getReProducts";
    /** ApiUrls.UPLOAD_RETURN_IMAGE_URL: multipart upFile, product_id, uid -> img_name */
    public static final String UPLOAD_FILE = "order/uploadReturnImage";
    /** ApiUrls.ADD_SALES_RETURN_URL: ord_detid, info_type, service_type, count, img_url, content */
    public static final String APPLY_RETURN = "order/addSalesReturn";

    private AfterSalesApi() {
    }

    static void register(Router router) {
        router.on(COMMENT_ORDER_LIST, AfterSalesApi::commentOrders)
                .on(ADD_COMMENT, AfterSalesApi::addComment)
                .on(RETURN_PRODUCT_LIST, AfterSalesApi::returnProducts)
                .on(UPLOAD_FILE, AfterSalesApi::upload)
                .on(APPLY_RETURN, AfterSalesApi::applyReturn);
    }

    static JsonObject commentOrders(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (isEmpty(uid)) {
            return Answers.fail("请先登录");
        }
        return Answers.okPage(AfterSalesBook.of(state).waitingComment(state, uid, orderId(params)), params, 10);
    }

    static JsonObject addComment(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (isEmpty(uid)) {
            return Answers.fail("请先登录");
        }
        String refused = AfterSalesBook.of(state).comment(state, uid, params.get("ord_detid"), params.get("product_id"),
                params.get("content"), Answers.intParam(params, "grade", 5));
        return refused == null ? Answers.ok() : Answers.fail(refused);
    }

    static JsonObject returnProducts(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (isEmpty(uid)) {
            return Answers.fail("请先登录");
        }
        return Answers.okPage(AfterSalesBook.of(state).returnable(state, uid, orderId(params)), params, 7);
    }

    static JsonObject upload(Map<String, String> params, ShopState state) {
        String path = params.get("upFile");
        if (isEmpty(path) || state.file(path) == null) {
            return Answers.fail("请选择图片");
        }
        JsonObject answer = Answers.ok();
        answer.addProperty("img_name",
                AfterSalesBook.of(state).upload(state, params.get("uid"), params.get("product_id"), path));
        return answer;
    }

    static JsonObject applyReturn(Map<String, String> params, ShopState state) {
        String refused = AfterSalesBook.of(state).applyReturn(state, params.get("ord_detid"),
                Answers.intParam(params, "info_type", 0), Answers.intParam(params, "service_type", 0),
                Answers.intParam(params, "count", 0), params.get("img_url"), params.get("content"));
        return refused == null ? Answers.ok("申请成功") : Answers.fail(refused);
    }

    /** The order_id asked for, or null for all orders ("0" or empty is none). */
    private static String orderId(Map<String, String> params) {
        String orderId = params.get("order_id");
        return isEmpty(orderId) || "0".equals(orderId) ? null : orderId;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
