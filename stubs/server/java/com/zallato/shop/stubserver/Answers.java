/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Builds the answer shapes the app's net2.ApiResponse reads: {"tag": message, "result": code} plus
 * at most one of "list" (array), "entity" (object) or "page" (the paged list the app's
 * GsonUtils.fromJsonPage turns into model.PageModel).
 */
public final class Answers {

    /** result codes, as in net2.ApiResponse */
    public static final int CODE_MESSAGE = 0;
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_DATA_ERROR = 2;

    public static final String SUCCESS_TAG = "success";

    private Answers() {
    }

    /** Success without data. */
    public static JsonObject ok() {
        return ok(SUCCESS_TAG);
    }

    /** Success without data, with a message. */
    public static JsonObject ok(String tag) {
        return base(tag, CODE_SUCCESS);
    }

    /** Success carrying one object. */
    public static JsonObject ok(JsonElement entity) {
        JsonObject answer = base(SUCCESS_TAG, CODE_SUCCESS);
        answer.add("entity", entity);
        return answer;
    }

    /** Success carrying a list. */
    public static JsonObject okList(List<? extends JsonElement> items) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            list.add(item);
        }
        JsonObject answer = base(SUCCESS_TAG, CODE_SUCCESS);
        answer.add("list", list);
        return answer;
    }

    /**
     * Success carrying one page of rows, taking "pageNumber" (from 1) and "pageSize" from the
     * request parameters as the app sends them.
     */
    public static JsonObject okPage(List<? extends JsonElement> rows, Map<String, String> params, int defaultPageSize) {
        int pageNumber = intParam(params, "pageNumber", 1);
        int pageSize = intParam(params, "pageSize", defaultPageSize);
        return okPage(rows, pageNumber, pageSize);
    }

    /**
     * Success carrying page pageNumber (from 1) of rows cut in pages of pageSize. The page keys
     * are list, pageNumber, pageSize, totalPage, totalRow, firstPage and lastPage.
     */
    public static JsonObject okPage(List<? extends JsonElement> rows, int pageNumber, int pageSize) {
        if (pageNumber < 1) {
            pageNumber = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        int totalRow = rows.size();
        int totalPage = (totalRow + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        long from = (long) (pageNumber - 1) * pageSize;
        for (long i = from; i < Math.min(totalRow, from + pageSize); i++) {
            list.add(rows.get((int) i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNumber", pageNumber);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", totalPage);
        page.addProperty("totalRow", totalRow);
        page.addProperty("firstPage", pageNumber == 1);
        page.addProperty("lastPage", pageNumber >= totalPage);
        JsonObject answer = base(SUCCESS_TAG, CODE_SUCCESS);
        answer.add("page", page);
        return answer;
    }

    /** The key of an answer made by {@link #page}; ShopServer sends such an answer as text/html. */
    public static final String PAGE_KEY = "html_page";

    /** A web page (for the app's WebViews) instead of JSON: the server sends html as text/html. */
    public static JsonObject page(String html) {
        JsonObject answer = new JsonObject();
        answer.addProperty(PAGE_KEY, html);
        return answer;
    }

    /** A refusal or notice: result 0, the message in "tag" (the app shows it). */
    public static JsonObject fail(String message) {
        return base(message, CODE_MESSAGE);
    }

    /** Bad or missing data in the request: result 2. */
    public static JsonObject dataError(String message) {
        return base(message, CODE_DATA_ERROR);
    }

    static int intParam(Map<String, String> params, String name, int defaultValue) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static JsonObject base(String tag, int result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("tag", tag);
        answer.addProperty("result", result);
        return answer;
    }
}
