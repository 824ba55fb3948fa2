/*
 * Converts JSON text into model objects through one shared Gson instance built with default
 * settings. The plain fromJson methods let Gson's parse errors propagate. The Safe, List and Page
 * variants catch any Throwable, log it and return null, and they also return null for null or
 * empty input. Generic targets such as List<T> or PageModel<T> are described to Gson with a
 * runtime ParameterizedType, since a Class object alone carries no type argument. Pay responses
 * for WeiChatModel are read key by key with org.json instead of Gson.
 */
package com.zallato.shop.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.WeiChatModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析工具类
 *
 * @ClassName: GsonUtils
 */
public class GsonUtils {

    public final static String TAG = GsonUtils.class.getSimpleName();

    /**
     * Gson instances are thread-safe, so this one static instance serves every call.
     */
    private static Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }

    /**
     * 将src的json数据转换为clazz类型的对象
     *
     * @param src   json数据字符串
     * @param clazz 需要转换的对象类型
     * @return 转换的对象
     */
    public static <T> T fromJson(String src, Class<T> clazz) {
        return gson.fromJson(src, clazz);
    }

    /**
     * 将src的json数据转换为type类型的对象
     *
     * @param src  json数据字符串
     * @param type 需要转换的对象类型
     * @return 转换的对象
     */
    public static <T> T fromJsonWithType(String src, Type type) {
        return gson.fromJson(src, type);
    }

    /**
     * 安全转换不会抛出异常,data转换过程发生异常也只是该data为null,不影响其他可以转成功的对象
     *
     * @param src
     * @param clazz
     * @return
     */
    public static <T> T fromJsonSafe(String src, Class<T> clazz) {
        T obj = null;
        // TextUtils.isEmpty is true for both null and an empty string, so either returns null
        // without calling Gson.
        if (!TextUtils.isEmpty(src)) {
            try {
                obj = fromJson(src, clazz);
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.error(TAG, "Json解析错误!!!!!!!!!!!!");
            }
        }

        return obj;
    }

    /**
     * json转换成list集合
     *
     * @param src
     * @param clazz
     * @return
     */
    public static <T> List<T> fromJsonList(String src, Class<T> clazz) {
        List<T> objList = null;
        if (!TextUtils.isEmpty(src)) {
            try {
                objList = new ArrayList<T>();
                // The type passed is List<clazz>, so Gson builds elements of clazz; with the raw
                // List.class it would produce generic maps instead.
                objList = (List<T>) GsonUtils.fromJsonWithType(src, GsonUtils.newParameterizedType(List.class, clazz));
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.error(TAG, "Json解析错误!!!!!!!!!!!!");
                objList = null;
            }
        }

        return objList;
    }

    /**
     * 转换标准分页对象
     *
     * @param src
     * @param clazz
     * @return
     */
    public static <T> PageModel<T> fromJsonPage(String src, Class<T> clazz) {
        PageModel<T> pagelist = null;
        if (!TextUtils.isEmpty(src)) {
            try {
                pagelist = new PageModel<T>();
                // The same technique applied to PageModel<clazz>, so the fields typed by
                // PageModel's type parameter are filled with clazz objects.
                pagelist = (PageModel<T>) GsonUtils.fromJsonWithType(src, GsonUtils.newParameterizedType(PageModel.class,
                        clazz));
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.error(TAG, "Json解析错误!!!!!!!!!!!!");
                pagelist = null;
            }
        }

        return pagelist;
    }


    /**
     * Builds a runtime type such as List<String> from List.class and String.class; the varargs
     * array is stored as given.
     */
    public static ParameterizedType newParameterizedType(final Class rawType, final Type... typeArguments) {
        return new ParameterizedTypeImpl(rawType, typeArguments);
    }


    /**
     * 解析微信支付数据
     *
     * @param result json 字符串
     * @return model
     */
    public static WeiChatModel parseWeiChatPay(String result) {
        WeiChatModel pay = null;
        try {
            // The model exists before parsing, so a missing key or malformed JSON still returns a
            // non-null model holding only the fields set before the failure, in the order below.
            pay = new WeiChatModel();
            JSONObject dataResult = new JSONObject(result);
            pay.setAppid(dataResult.getString("appid"));
            pay.setIs_pay(dataResult.getString("is_pay"));
            pay.setNoncestr(dataResult.getString("noncestr"));
            pay.setPartnerid(dataResult.getString("partnerid"));
            pay.setTimestamp(dataResult.getString("timestamp"));
            pay.setPackageName(dataResult.getString("package"));
            pay.setPrepayid(dataResult.getString("prepayid"));
            pay.setSign(dataResult.getString("sign"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pay;

    }


}
