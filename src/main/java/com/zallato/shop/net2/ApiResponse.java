/*
 * Holds one API reply: a message tag, an integer result code, a data string and the raw JSON text.
 * It is filled either by parsing server JSON, where data comes from the first non-null of list,
 * entity or page, or directly through the three-argument constructor or setters. A parse failure
 * sets the result to CODE_DATA_ERROR instead of throwing. isSuccess needs both raw JSON and
 * CODE_SUCCESS, so a response built without JSON never counts as successful.
 */
package com.zallato.shop.net2;

import android.text.TextUtils;

import com.zallato.shop.util.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API返回
 */
public class ApiResponse {

    /**
     * Parse errors are logged under NetClient's class name, so they share a tag with the rest of
     * the client.
     */
    private static final String LOG_TAG = NetClient.class.getSimpleName();

    /**
     * 消息
     */
    public final static int CODE_MESSAGE = 0;
    /**
     * 成功
     */
    public final static int CODE_SUCCESS = 1;
    /**
     * 数据出错
     */
    public final static int CODE_DATA_ERROR = 2;
    /**
     * 网络错误
     */
    public final static int CODE_NETWORK_ERROR = 3;

    public final static int CODE_RESERVED_4 = 4;

    public final static int CODE_RESERVED_5 = 5;

    //消息
    private String tag;
    //状态
    private int result;
    //数据
    private String data;
    //原始JSON
    private String json;

    /**
     * 构造
     */
    public ApiResponse() {
    }

    /**
     * 解析json
     *
     * @param json json字符串
     */
    public ApiResponse(String json) {
        parseJson(json);
    }

    /**
     * 构造
     *
     * @param tag    消息
     * @param result 结果
     * @param data   数据
     */
    public ApiResponse(String tag, int result, String data) {
        this.tag = tag;
        this.result = result;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    /**
     * 解析json
     *
     * @param json json字符串
     */
    public void parseJson(String json) {
        // Stored before parsing, so getJson and isSuccess see the text even when parsing fails.
        this.json = json;
        try {
            JSONObject object = new JSONObject(json);
            tag = object.getString("tag");
            result = object.getInt("result");
            // Only one of list, entity or page is used, checked in that order; if all are absent
            // or null, data keeps its earlier value.
            if (!object.isNull("list")) {
                data = object.getString("list");
            } else if (!object.isNull("entity")) {
                data = object.getString("entity");
            } else if (!object.isNull("page")) {
                data = object.getString("page");
            }
        } catch (JSONException e) {
            // A missing tag or result, or text that is not an object, ends here; fields read
            // before the failure, such as tag, stay set.
            result = CODE_DATA_ERROR;
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            LogUtil.error(LOG_TAG, sw.toString());
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getJson() {
        return json;
    }

    public boolean isSuccess() {
        // A null or empty raw JSON means the object was not built by parsing, so it counts as
        // failed whatever result holds.
        if (!TextUtils.isEmpty(this.json)) {
            return result == CODE_SUCCESS;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "Response{" +
                "tag='" + tag + '\'' +
                ", result=" + result +
                ", data='" + data + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
