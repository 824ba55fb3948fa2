/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The category tab's and the search's own data (seed key "browse"): the category page switch and
 * the search counts behind the hot words. Every keyword search that finds products counts once, so
 * the hot words follow what users search.
 */
public final class BrowseCatalog {

    /** path of the category web page this server serves */
    public static final String CATEGORY_PAGE_PATH = "h5/classification.jsp";
    static final String DEFAULT_COLOR = "#666666";

    private JsonObject categoryPage;
    /** search count by keyword (lower case), in order of first appearance */
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final Map<String, String> colors = new LinkedHashMap<>();

    BrowseCatalog(JsonObject seed) {
        JsonObject browse = seed.has("browse") ? seed.getAsJsonObject("browse") : new JsonObject();
        categoryPage = browse.has("categoryPage") ? browse.getAsJsonObject("categoryPage").deepCopy() : new JsonObject();
        if (browse.has("hotWords")) {
            for (JsonElement element : browse.getAsJsonArray("hotWords")) {
                JsonObject word = element.getAsJsonObject();
                String name = word.get("name").getAsString().toLowerCase(Locale.ROOT);
                searchCounts.put(name, word.has("count") ? word.get("count").getAsInt() : 0);
                if (word.has("color")) {
                    colors.put(name, word.get("color").getAsString());
                }
            }
        }
    }

    /** The category page switch {"PARAM_VALUE", "H5_URL"}. */
    public synchronized JsonObject categoryPage() {
        return categoryPage.deepCopy();
    }

    /** Turns the category web page on (true) or off; the tab shows the native tree when off. */
    public synchronized void setCategoryPageOn(boolean on) {
        categoryPage.addProperty("PARAM_VALUE", String.valueOf(on));
    }

    /** Counts one search of keyword. */
    public synchronized void countSearch(String keyword) {
        searchCounts.merge(keyword.trim().toLowerCase(Locale.ROOT), 1, Integer::sum);
    }

    public synchronized int searchCount(String keyword) {
        return searchCounts.getOrDefault(keyword.toLowerCase(Locale.ROOT), 0);
    }

    /** The most searched keywords, most first, as model.HotWord {name, color}. */
    public synchronized List<JsonObject> hotWords(int max) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(searchCounts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<JsonObject> words = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries.subList(0, Math.min(max, entries.size()))) {
            JsonObject word = new JsonObject();
            word.addProperty("name", entry.getKey());
            word.addProperty("color", colors.getOrDefault(entry.getKey(), DEFAULT_COLOR));
            words.add(word);
        }
        return words;
    }

    /** Known search words (hot words, then searched keywords) containing text. */
    synchronized List<String> searchWordsContaining(String text) {
        List<String> words = new ArrayList<>();
        for (String word : searchCounts.keySet()) {
            if (word.contains(text)) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * Filters products by category (cateId matches a product's cate_id or sub_cate_id) and keyword
     * (in the name, any case), then sorts them by orderBy: "loves" most loved first, "priceAsc" /
     * "priceDesc" by price, "sort" (or none) in the shop's own order.
     */
    static List<JsonObject> select(List<JsonObject> products, String cateId, String keyword, String orderBy) {
        List<JsonObject> selected = new ArrayList<>();
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonObject product : products) {
            if (cateId != null && !cateId.trim().isEmpty()
                    && !cateId.trim().equals(text(product, "cate_id")) && !cateId.trim().equals(text(product, "sub_cate_id"))) {
                continue;
            }
            if (!word.isEmpty() && !text(product, "name").toLowerCase(Locale.ROOT).contains(word)) {
                continue;
            }
            selected.add(product);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        if ("priceAsc".equals(orderBy)) {
            selected.sort(byPrice);
        } else if ("priceDesc".equals(orderBy)) {
            selected.sort(byPrice.reversed());
        } else if ("loves".equals(orderBy)) {
            selected.sort(Comparator.comparingInt((JsonObject p) -> p.get("loves").getAsInt()).reversed());
        }
        return selected;
    }

    /**
     * The category web page: one link per category and sub-category in the form the app's
     * CategoryWebViewClient opens ("mh:jump=classificationb?cIdb =" + id).
     */
    static byte[] categoryPageHtml(List<JsonObject> categories) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Categories</title></head><body>");
        for (JsonObject category : categories) {
            html.append("<h3>").append(link(text(category, "cate_id"), text(category, "cate_name"))).append("</h3><ul>");
            JsonArray subs = category.has("sub_cate_list") ? category.getAsJsonArray("sub_cate_list") : new JsonArray();
            for (JsonElement sub : subs) {
                JsonObject subCategory = sub.getAsJsonObject();
                html.append("<li>").append(link(text(subCategory, "sub_cate_id"), text(subCategory, "sub_cate_name"))).append("</li>");
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String link(String id, String name) {
        return "<a href=\"mh:jump=classificationb?cIdb =" + id + "\">" + name.replace("<", "&lt;") + "</a>";
    }

    private static String text(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
    }
}
