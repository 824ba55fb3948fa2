/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * The login area's endpoints: SMS codes, login by code and by password, register, bind phone,
 * find and change password, third-party login, its phone binding and account merge. The data is
 * kept in {@link Accounts}.
 */
public final class AccountApi {

    /** ApiUrls.GET_VERIFY_URL: login and find-password screens ask for a code (phone) */
    public static final String SEND_CODE = "user/getVerify";
    /** ApiUrls.GET_2_VERIFY_URL: the register screen asks for a code (phone) */
    public static final String SEND_REGISTER_CODE = "user/get2Verify";
    /** ApiUrls.THIRD_LOGIN_GET_VERIFY_URL: the third-party bind-phone screen asks for a code */
    public static final String SEND_THIRD_CODE = "user/thirdLoginGetVerify";
    /** ApiUrls.VALIDATE_CODE_URL: the register screen checks the code (phone, verifyCode) */
    public static final String CHECK_CODE = "user/validateCode1";
    /** ApiUrls.PREGISTER_URL: set password after the code check (phone, pwd, rePwd) -> {uid} */
    public static final String REGISTER = "user/pregister";
    /** ApiUrls.BIND_PHONE_URL: signed-in user binds the checked phone and sets a password */
    public static final String BIND_PHONE = "user/bindingPhone";
    /** LoginActivity: "user/verifyLogin" (phone, verifyCode) -> model.User */
    public static final String LOGIN_BY_CODE = "user/verifyLogin";
    /** ApiUrls.PLOGIN_URL: account login (phone, password = md5) -> model.User */
    public static final String LOGIN_BY_PASSWORD = "user/plogin";
    /** UserRetrievePassWordActivity: "user/findPwd" (phone, verifyCode, newPwd) */
    public static final String FIND_PASSWORD = "user/findPwd";
    /** ApiUrls.UPDATE_PWD_URL: (uid, oldPwd, newPwd, secondPwd) */
    public static final String CHANGE_PASSWORD = "user/updatePwd";
    /** LoginActivity: "user/thirdLoginReturn" (type, uid, userName, head_url, userGender) */
    public static final String THIRD_LOGIN = "user/thirdLoginReturn";
    /** ApiUrls.THIRD_LOGIN_BINDING_URL: bind the third-party account to a phone (with its code) */
    public static final String THIRD_BIND_PHONE = "user/thirdLoginBinding";
    /** ApiUrls.THIRD_LOGIN_MERGE_URL: merge the third-party account into the phone's account */
    public static final String THIRD_MERGE = "user/thirdLoginMerge";

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private AccountApi() {
    }

    public static void register(Router router) {
        router.on(SEND_CODE, AccountApi::sendCode)
                .on(SEND_REGISTER_CODE, AccountApi::sendRegisterCode)
                .on(SEND_THIRD_CODE, AccountApi::sendCode)
                .on(CHECK_CODE, AccountApi::checkCode)
                .on(REGISTER, AccountApi::register)
                .on(BIND_PHONE, AccountApi::bindPhone)
                .on(LOGIN_BY_CODE, AccountApi::loginByCode)
                .on(LOGIN_BY_PASSWORD, AccountApi::loginByPassword)
                .on(FIND_PASSWORD, AccountApi::findPassword)
                .on(CHANGE_PASSWORD, AccountApi::changePassword)
                .on(THIRD_LOGIN, AccountApi::thirdLogin)
                .on(THIRD_BIND_PHONE, AccountApi::thirdBindPhone)
                .on(THIRD_MERGE, AccountApi::thirdMerge);
    }

    static JsonObject sendCode(Map<String, String> params, ShopState state) {
        String phone = params.get("phone");
        if (phone == null || !MOBILE.matcher(phone).matches()) {
            return Answers.fail("手机号码格式错误");
        }
        Accounts.of(state).sendCode(phone);
        return Answers.ok();
    }

    static JsonObject sendRegisterCode(Map<String, String> params, ShopState state) {
        if (Accounts.of(state).byPhone(params.get("phone")) != null) {
            return Answers.fail("该手机号已注册");
        }
        return sendCode(params, state);
    }

    static JsonObject checkCode(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String phone = params.get("phone");
        if (!accounts.useCode(phone, params.get("verifyCode"))) {
            return Answers.fail("验证码错误");
        }
        accounts.markVerified(phone);
        return Answers.ok();
    }

    /** Creates the account of the checked phone with its password; answers {uid, ...}. */
    static JsonObject register(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String phone = params.get("phone");
        String pwd = params.get("pwd");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(params.get("rePwd"))) {
            return Answers.fail("两次密码不一致");
        }
        if (accounts.byPhone(phone) != null) {
            return Answers.fail("该手机号已注册");
        }
        if (!accounts.useVerified(phone)) {
            return Answers.fail("请先验证手机号");
        }
        JsonObject account = accounts.create(phone, phone, "");
        String uid = account.get("uid").getAsString();
        accounts.set(uid, "password", pwd);
        accounts.set(uid, "sourceType", params.get("sourceType"));
        accounts.set(uid, "deviceId", params.get("deviceId"));
        return Answers.ok(Accounts.publicUser(accounts.byUid(uid), state));
    }

    /** The signed-in account uid takes the checked phone and a password. */
    static JsonObject bindPhone(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String phone = params.get("phone");
        String uid = params.get("uid");
        String pwd = params.get("pwd");
        if (accounts.byUid(uid) == null) {
            return Answers.fail("用户不存在");
        }
        if (pwd == null || pwd.isEmpty() || !pwd.equals(params.get("rePwd"))) {
            return Answers.fail("两次密码不一致");
        }
        if (accounts.byPhone(phone) != null) {
            return Answers.fail("该手机号已注册");
        }
        if (!accounts.useVerified(phone)) {
            return Answers.fail("请先验证手机号");
        }
        accounts.set(uid, "phone", phone);
        accounts.set(uid, "password", pwd);
        return Answers.ok();
    }

    /** Quick login: the phone's code signs in, and a phone without account gets one. */
    static JsonObject loginByCode(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String phone = params.get("phone");
        if (!accounts.useCode(phone, params.get("verifyCode"))) {
            return Answers.fail("验证码错误");
        }
        JsonObject account = accounts.byPhone(phone);
        if (account == null) {
            account = accounts.create(phone, phone, "");
            accounts.set(account.get("uid").getAsString(), "sourceType", params.get("sourceType"));
            accounts.set(account.get("uid").getAsString(), "deviceId", params.get("deviceId"));
        }
        accounts.set(account.get("uid").getAsString(), "registrationID", params.get("registrationID"));
        return Answers.ok(Accounts.publicUser(account, state));
    }

    static JsonObject loginByPassword(Map<String, String> params, ShopState state) {
        JsonObject account = Accounts.of(state).byPhone(params.get("phone"));
        if (account == null) {
            return Answers.fail("该手机号未注册");
        }
        if (!Accounts.passwordMatches(account, params.get("password"))) {
            return Answers.fail("密码错误");
        }
        Accounts.of(state).set(account.get("uid").getAsString(), "registrationID", params.get("registrationID"));
        return Answers.ok(Accounts.publicUser(account, state));
    }

    static JsonObject findPassword(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String phone = params.get("phone");
        JsonObject account = accounts.byPhone(phone);
        if (account == null) {
            return Answers.fail("该手机号未注册");
        }
        if (!accounts.useCode(phone, params.get("verifyCode"))) {
            return Answers.fail("验证码错误");
        }
        String newPwd = params.get("newPwd");
        if (newPwd == null || newPwd.isEmpty()) {
            return Answers.dataError("newPwd is required");
        }
        accounts.set(account.get("uid").getAsString(), "password", newPwd);
        return Answers.ok();
    }

    static JsonObject changePassword(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        JsonObject account = accounts.byUid(params.get("uid"));
        if (account == null) {
            return Answers.fail("用户不存在");
        }
        if (!Accounts.string(account, "password").equals(params.get("oldPwd"))) {
            return Answers.fail("原密码错误");
        }
        String newPwd = params.get("newPwd");
        if (newPwd == null || newPwd.isEmpty() || !newPwd.equals(params.get("secondPwd"))) {
            return Answers.fail("两次密码不一致");
        }
        accounts.set(account.get("uid").getAsString(), "password", newPwd);
        return Answers.ok();
    }

    /**
     * A third-party account bound to a shop account signs in (type 0 with the user); an unbound
     * one is asked to bind a phone first (type 1).
     */
    static JsonObject thirdLogin(Map<String, String> params, ShopState state) {
        String type = params.get("type");
        String thirdUid = params.get("uid");
        if (thirdUid == null || thirdUid.isEmpty() || type == null) {
            return Answers.dataError("uid and type are required");
        }
        JsonObject account = Accounts.of(state).byThird(type, thirdUid);
        if (account == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("type", 1);
            return Answers.ok(answer);
        }
        JsonObject user = Accounts.publicUser(account, state);
        user.addProperty("type", 0);
        return Answers.ok(user);
    }

    /**
     * Binds the third-party account to the phone (checked by its code). A new phone gets an
     * account, and a phone whose account has no third-party account takes it directly: both sign
     * in (type 0 with the user). A phone whose account has third-party accounts is offered the
     * merge (type 1 with uid, phone and thirdList), which user/thirdLoginMerge completes.
     */
    static JsonObject thirdBindPhone(Map<String, String> params, ShopState state) {
        if (params.containsKey("user_id")) {
            return UserApi.bindThird(params, state); // the profile binds to the signed-in user
        }
        Accounts accounts = Accounts.of(state);
        String phone = params.get("phone");
        String thirdUid = params.get("uid");
        if (thirdUid == null || thirdUid.isEmpty() || params.get("type") == null) {
            return Answers.dataError("uid and type are required");
        }
        if (!accounts.useCode(phone, params.get("verifyCode"))) {
            return Answers.fail("验证码错误");
        }
        JsonObject third = new JsonObject();
        third.addProperty("third_user_type", params.get("type"));
        third.addProperty("third_uid", thirdUid);
        third.addProperty("third_user_name", params.containsKey("userName") ? params.get("userName") : "");
        third.addProperty("third_user_head", params.containsKey("head_url") ? params.get("head_url") : "");
        JsonObject account = accounts.byPhone(phone);
        if (account == null) {
            account = accounts.create(phone, params.get("userName"), params.get("head_url"));
            accounts.set(account.get("uid").getAsString(), "sourceType", params.get("sourceType"));
            accounts.set(account.get("uid").getAsString(), "deviceId", params.get("deviceId"));
        }
        String uid = account.get("uid").getAsString();
        JsonArray thirdList = account.getAsJsonArray("thirdList");
        if (thirdList.size() > 0) {
            JsonObject pending = new JsonObject();
            pending.addProperty("phone", phone);
            pending.addProperty("uid", uid);
            pending.add("third", third);
            accounts.putPendingMerge(thirdUid, pending);
            JsonObject answer = new JsonObject();
            answer.addProperty("type", 1);
            answer.addProperty("uid", uid);
            answer.addProperty("phone", phone);
            JsonArray list = new JsonArray();
            for (JsonElement element : thirdList) {
                JsonObject bound = element.getAsJsonObject().deepCopy();
                bound.remove("third_uid");
                list.add(bound);
            }
            answer.add("thirdList", list);
            return Answers.ok(answer);
        }
        accounts.bindThird(uid, third);
        accounts.set(uid, "registrationID", params.get("registrationID"));
        JsonObject user = Accounts.publicUser(accounts.byUid(uid), state);
        user.addProperty("type", 0);
        return Answers.ok(user);
    }

    /** Completes a merge offered by user/thirdLoginBinding (phone, uid = the platform uid). */
    static JsonObject thirdMerge(Map<String, String> params, ShopState state) {
        Accounts accounts = Accounts.of(state);
        String thirdUid = params.get("uid");
        JsonObject pending = accounts.takePendingMerge(thirdUid == null ? "" : thirdUid);
        if (pending == null || !pending.get("phone").getAsString().equals(params.get("phone"))) {
            if (pending != null) {
                accounts.putPendingMerge(thirdUid, pending);
            }
            return Answers.fail("没有可合并的账号");
        }
        String uid = pending.get("uid").getAsString();
        accounts.bindThird(uid, pending.getAsJsonObject("third"));
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", uid);
        return Answers.ok(answer);
    }
}
