/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The delivery-address endpoints (config.ApiUrls ADDRESS_LIST_URL, ADD_ADDRESS_URL,
 * UPDATE_ADDRESS_URL, UPDATE_DEFAULT_ADDRESS_URL, DEL_ADDRESS_URL), over the {@link AddressBook}
 * of the state. Every call names the signed-in user by "uid", which must be a seeded user; the
 * changing calls name the address by "aid".
 */
public final class AddressApi {

    /** AddressActivity, AddressManagerActivity, OrderCommitActivity post uid; a list of model.Address */
    public static final String ADDRESS_LIST = "address/getAddressList";
    /** AddressAddActivity posts uid, name, phone, province, city, area, address and, if given, code */
    public static final String ADD_ADDRESS = "address/addAddress";
    /** AddressEditActivity posts uid, aid and the same fields as an add */
    public static final String UPDATE_ADDRESS = "address/updateAddress";
    /** AddressActivity's row posts uid and aid */
    public static final String SET_DEFAULT = "address/updateDefaultAddress";
    /** AddressActivity's delete confirm posts uid and aid */
    public static final String DELETE_ADDRESS = "address/delAddress";

    /** the fields an add or an update must carry, with the message that refuses a missing one */
    private static final String[][] REQUIRED = {
            {"name", "收货人不能为空"}, {"phone", "电话不能为空"}, {"province", "请选择收货地址"},
            {"city", "请选择收货地址"}, {"area", "请选择收货地址"}, {"address", "详细地址不能为空"}};

    private AddressApi() {
    }

    static void register(Router router) {
        router.on(ADDRESS_LIST, AddressApi::list)
                .on(ADD_ADDRESS, AddressApi::add)
                .on(UPDATE_ADDRESS, AddressApi::update)
                .on(SET_DEFAULT, AddressApi::setDefault)
                .on(DELETE_ADDRESS, AddressApi::delete);
    }

    public static AddressBook book(ShopState state) {
        return state.part(AddressBook.class, AddressBook::new);
    }

    static JsonObject list(Map<String, String> params, ShopState state) {
        JsonObject refused = checkUser(params, state);
        return refused != null ? refused : Answers.okList(book(state).list(params.get("uid")));
    }

    static JsonObject add(Map<String, String> params, ShopState state) {
        JsonObject refused = checkUser(params, state);
        if (refused == null) {
            refused = checkFields(params);
        }
        if (refused != null) {
            return refused;
        }
        return Answers.ok(book(state).add(params.get("uid"), fields(params)));
    }

    static JsonObject update(Map<String, String> params, ShopState state) {
        JsonObject refused = checkUser(params, state);
        if (refused == null) {
            refused = checkFields(params);
        }
        if (refused != null) {
            return refused;
        }
        return book(state).update(params.get("uid"), Answers.intParam(params, "aid", -1), fields(params))
                ? Answers.ok() : Answers.fail("地址不存在");
    }

    static JsonObject setDefault(Map<String, String> params, ShopState state) {
        JsonObject refused = checkUser(params, state);
        if (refused != null) {
            return refused;
        }
        return book(state).setDefault(params.get("uid"), Answers.intParam(params, "aid", -1))
                ? Answers.ok() : Answers.fail("地址不存在");
    }

    static JsonObject delete(Map<String, String> params, ShopState state) {
        JsonObject refused = checkUser(params, state);
        if (refused != null) {
            return refused;
        }
        return book(state).delete(params.get("uid"), Answers.intParam(params, "aid", -1))
                ? Answers.ok() : Answers.fail("地址不存在");
    }

    /** A refusal when uid names no seeded user, else null. */
    private static JsonObject checkUser(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (uid == null || state.user(uid) == null) {
            return Answers.fail("请先登录");
        }
        return null;
    }

    /** A refusal naming the first required field that is missing or blank, else null. */
    private static JsonObject checkFields(Map<String, String> params) {
        for (String[] field : REQUIRED) {
            String value = params.get(field[0]);
            if (value == null || value.trim().isEmpty()) {
                return Answers.fail(field[1]);
            }
        }
        return null;
    }

    private static JsonObject fields(Map<String, String> params) {
        JsonObject fields = new JsonObject();
        for (String field : AddressBook.FIELDS) {
            if (params.containsKey(field)) {
                fields.addProperty(field, params.get(field));
            }
        }
        return fields;
    }
}
