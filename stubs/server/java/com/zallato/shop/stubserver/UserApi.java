/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The user area's endpoints: the signed-in user's info (user centre and profile) and its changes
 * (nickname, gender, e-mail, avatar upload, bound QQ/WeChat/Weibo accounts). They read and write
 * the login area's {@link Accounts}, so a change shows on the next read. Kept per account besides
 * the model.User keys: "email", "gender" ("0" male, "1" female) and "img_name" (a served path for
 * an uploaded avatar).
 */
public final class UserApi {

    /** ApiUrls.USER_INFO_URL: UserActivity (model.User) and UserInfoActivty (model.UserInfo) read it (uid) */
    public static final String USER_INFO = "user/getUserInfo";
    /** ApiUrls.UPDATE_NAME_URL: UserUpdateNameActivity (uid, username) */
    public static final String UPDATE_NAME = "user/updateName";
    /** ApiUrls.UPDATE_GENDER_URL: UserGenderPopupWin (uid, gender "0" male / "1" female) */
    public static final String UPDATE_GENDER = "user/updateGender";
    /** ApiUrls.UPDATE_EMAIL_URL: UpdateEmailActivity (uid, email) */
    public static final String UPDATE_EMAIL = "user/updateEmail";
    /** ApiUrls.UPDATE_HEAD_IMAGE_URL: UserInfoActivty uploads the cropped avatar (uid, file upFile) */
    public static final String UPDATE_HEAD_IMAGE = "user/updateHeadImage";
    /**
     * ApiUrls.THIRD_LOGIN_BINDING_URL with user_id: UserInfoHandler binds a platform account to the
     * signed-in user (user_id, type, uid = platform uid, userName, head_url). Routed by the login
     * area's AccountApi.THIRD_BIND_PHONE, which hands such requests to {@link #bindThird}.
     */
    public static final String BIND_THIRD = AccountApi.THIRD_BIND_PHONE;
    /** ApiUrls.THIRD_LOGIN_UNBINDING_URL: the profile's QQ/WeChat/Weibo rows (user_id, type 1/2/3) */
    public static final String UNBIND_THIRD = "user/thirdLoginUnbinding";

    /** What the profile shows for an account without an e-mail; UpdateEmailActivity leaves it out of the field. */
    public static final String NO_EMAIL = "未绑定";
    /** An e-mail address: name@domain.tld */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** third_user_type of QQ, WeChat, Weibo */
    private static final List<String> THIRD_TYPES = Arrays.asList("1", "2", "3");

    private UserApi() {
    }

    public static void register(Router router) {
        router.on(USER_INFO, UserApi::userInfo)
                .on(UPDATE_NAME, UserApi::updateName)
                .on(UPDATE_GENDER, UserApi::updateGender)
                .on(UPDATE_EMAIL, UserApi::updateEmail)
                .on(UPDATE_HEAD_IMAGE, UserApi::updateHeadImage)
                .on(UNBIND_THIRD, UserApi::unbindThird);
    }

    /**
     * The account as model.User and model.UserInfo read it: the public user keys, plus email
     * ("未绑定" when none), gender (2, not filled, when never set), img_name as a URL, and qq,
     * wechat, twitter (1 when a platform account of type 1, 2, 3 is bound, else 0).
     */
    static JsonObject userInfo(Map<String, String> params, ShopState state) {
        JsonObject account = Accounts.of(state).byUid(params.get("uid"));
        if (account == null) {
            return Answers.fail("用户不存在");
        }
        JsonObject info = Accounts.publicUser(account, state);
        String email = Accounts.string(account, "email");
        info.addProperty("email", email.isEmpty() ? NO_EMAIL : email);
        String gender = Accounts.string(account, "gender");
        info.addProperty("gender", gender.isEmpty() ? 2 : Integer.parseInt(gender));
        String[] platforms = {"qq", "wechat", "twitter"};
        for (int i = 0; i < platforms.length; i++) {
            info.addProperty(platforms[i], 0);
        }
        for (JsonElement element : account.getAsJsonArray("thirdList")) {
            int i = THIRD_TYPES.indexOf(Accounts.string(element.getAsJsonObject(), "third_user_type"));
            if (i >= 0) {
                info.addProperty(platforms[i], 1);
            }
        }
        return Answers.ok(info);
    }

    static JsonObject updateName(Map<String, String> params, ShopState state) {
        String username = params.get("username");
        if (username == null || username.trim().isEmpty()) {
            return Answers.fail("昵称不能为空");
        }
        return set(state, params.get("uid"), "username", username);
    }

    static JsonObject updateGender(Map<String, String> params, ShopState state) {
        String gender = params.get("gender");
        if (!"0".equals(gender) && !"1".equals(gender)) {
            return Answers.dataError("gender must be 0 or 1");
        }
        return set(state, params.get("uid"), "gender", gender);
    }

    static JsonObject updateEmail(Map<String, String> params, ShopState state) {
        String email = params.get("email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Answers.fail("邮箱格式不正确");
        }
        return set(state, params.get("uid"), "email", email.trim());
    }

    /** The uploaded file (kept by the server, see ShopServer) becomes the account's avatar. */
    static JsonObject updateHeadImage(Map<String, String> params, ShopState state) {
        String path = params.get("upFile");
        if (path == null || state.file(path) == null) {
            return Answers.dataError("upFile is required");
        }
        return set(state, params.get("uid"), "img_name", path);
    }

    /**
     * Binds the platform account to the signed-in account user_id, in place of one of the same
     * platform; refused when it is bound to another account.
     */
    static JsonObject bindThird(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String userId = params.get("user_id");
        String type = params.get("type");
        String thirdUid = params.get("uid");
        if (thirdUid == null || thirdUid.isEmpty() || type == null) {
            return Answers.dataError("uid and type are required");
        }
        if (accounts.byUid(userId) == null) {
            return Answers.fail("用户不存在");
        }
        JsonObject owner = accounts.byThird(type, thirdUid);
        if (owner != null && !Accounts.string(owner, "uid").equals(userId)) {
            return Answers.fail("该账号已绑定其他用户");
        }
        JsonObject third = new JsonObject();
        third.addProperty("third_user_type", type);
        third.addProperty("third_uid", thirdUid);
        third.addProperty("third_user_name", params.containsKey("userName") ? params.get("userName") : "");
        third.addProperty("third_user_head", params.containsKey("head_url") ? params.get("head_url") : "");
        accounts.bindThird(userId, third);
        return Answers.ok("绑定成功");
    }

    static JsonObject unbindThird(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String userId = params.get("user_id");
        if (accounts.byUid(userId) == null) {
            return Answers.fail("用户不存在");
        }
        return accounts.unbindThird(userId, params.get("type")) ? Answers.ok("解绑成功") : Answers.fail("未绑定该账号");
    }

    private static JsonObject set(ShopState state, String uid, String key, String value) {
        return Accounts.of(state).set(uid, key, value) ? Answers.ok() : Answers.fail("用户不存在");
    }
}
