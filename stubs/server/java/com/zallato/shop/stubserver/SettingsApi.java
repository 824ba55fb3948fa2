/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The settings area's endpoints: feedback (MyOpinionActivity), logout (the settings screen's quit
 * button) and the share text of the about screen (ZallatoVersionsActivity). The data is kept in
 * {@link SettingsData}.
 */
public final class SettingsApi {

    /** MyOpinionActivity: "user/addFeedBack" (uid, content, phone) */
    public static final String ADD_FEEDBACK = "user/addFeedBack";
    /** ApiUrls.EXIT_LOGIN_URL: LogoutClickListener posts uid */
    public static final String LOGOUT = "user/exitLogin";
    /** ApiUrls.GET_SHARE_URL: (param, e.g. "WXFXYL" the app, "WXSP" a product) -> PARAM_VALUE, PARAM_NAME, REMARK, img_urls */
    public static final String SHARE_INFO = "user/getShareUrl";

    private SettingsApi() {
    }

    public static void register(Router router) {
        router.on(ADD_FEEDBACK, SettingsApi::addFeedback)
                .on(LOGOUT, SettingsApi::logout)
                .on(SHARE_INFO, SettingsApi::shareInfo);
    }

    /** Stores the feedback of a known user; the phone is required (the app checks it too). */
    static JsonObject addFeedback(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (uid == null || Accounts.of(state).byUid(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        String phone = params.get("phone");
        if (phone == null || phone.isEmpty()) {
            return Answers.fail("手机号码不能为空！");
        }
        String content = params.get("content");
        SettingsData.of(state).addFeedback(uid, content == null ? "" : content, phone);
        return Answers.ok();
    }

    /** Ends the session of the user uid. */
    static JsonObject logout(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (uid == null || Accounts.of(state).byUid(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        SettingsData.of(state).endSession(uid);
        return Answers.ok();
    }

    /** The share record whose PARAM_CODE is param; its image path is answered as a URL here. */
    static JsonObject shareInfo(Map<String, String> params, ShopState state) {
        JsonObject share = SettingsData.of(state).share(params.get("param"));
        if (share == null) {
            return Answers.fail("no share information: " + params.get("param"));
        }
        if (share.has("img_urls")) {
            share.addProperty("img_urls", state.absoluteUrl(share.get("img_urls").getAsString()));
        }
        share.addProperty("PARAM_VALUE", state.absoluteUrl(share.get("PARAM_VALUE").getAsString()));
        return Answers.ok(share);
    }
}
