/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * The points area's endpoints (MyIntegralActivity's TransIntegralPopWin, IntegralDetailActivity,
 * the scanner zxing.MipcaActivityCapture) over the balances and records OrderBook keeps, and the
 * shops' points codes in {@link PointCodes}.
 */
public final class PointsApi {

    /** ApiUrls.CHANGE_POINTS_URL: TransIntegralPopWin posts uid and points (coins, 5 per diamond) */
    public static final String CHANGE_POINTS = "user/changePoints";
    /** ApiUrls.USER_TRANS_STAT_URL: user_id, price_type -> limitPoint (balance), usePoint (spent) */
    public static final String TRANS_STAT = "user/getUserTransStat";
    /** ApiUrls.USER_TRANS_URL: user_id, price_type, type (0 all / 1 gained / 2 spent), pageNumber, pageSize */
    public static final String TRANS = "user/getUserTrans";
    /** ApiUrls.POINTS_BY_CODE_URL: user_id, code (the scanned text) -> points */
    public static final String POINTS_BY_CODE = "seller/getPointsByCode";

    private PointsApi() {
    }

    static void register(Router router) {
        router.on(CHANGE_POINTS, PointsApi::changePoints)
                .on(TRANS_STAT, PointsApi::transStat)
                .on(TRANS, PointsApi::trans)
                .on(POINTS_BY_CODE, PointsApi::pointsByCode);
    }

    private static boolean known(ShopState state, String uid) {
        return uid != null && (state.user(uid) != null || Accounts.of(state).byUid(uid) != null);
    }

    static JsonObject changePoints(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (!known(state, uid)) {
            return Answers.dataError("no such user: " + uid);
        }
        String refused = OrderBook.of(state).transfer(state, uid, Answers.intParam(params, "points", 0));
        return refused == null ? Answers.ok("转换成功") : Answers.fail(refused);
    }

    static JsonObject transStat(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (!known(state, uid)) {
            return Answers.dataError("no such user: " + uid);
        }
        OrderBook book = OrderBook.of(state);
        boolean diamond = Answers.intParam(params, "price_type", 1) == 2;
        JsonObject answer = Answers.ok();
        answer.addProperty("limitPoint", String.valueOf(diamond ? book.diamonds(state, uid) : book.coins(state, uid)));
        answer.addProperty("usePoint", String.valueOf(book.spent(uid, diamond ? 2 : 1)));
        return answer;
    }

    static JsonObject trans(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (!known(state, uid)) {
            return Answers.dataError("no such user: " + uid);
        }
        int priceType = Answers.intParam(params, "price_type", 1);
        int filter = Answers.intParam(params, "type", 0);
        return Answers.okPage(new ArrayList<>(OrderBook.of(state).records(uid, priceType, filter)), params, 10);
    }

    /** Redeems a shop's points code once: the coins go to the user's balance. */
    static JsonObject pointsByCode(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (!known(state, uid)) {
            return Answers.fail("请先登录");
        }
        PointCodes codes = PointCodes.of(state);
        JsonObject code = codes.redeem(params.get("code"), uid);
        if (code == null) {
            return Answers.fail(codes.known(params.get("code")) ? "该二维码已使用" : "无效的二维码");
        }
        int points = code.get("points").getAsInt();
        OrderBook.of(state).gainCoins(state, uid, points, code.get("shop_name").getAsString());
        JsonObject answer = Answers.ok("扫描成功");
        answer.addProperty("points", String.valueOf(points));
        return answer;
    }
}
