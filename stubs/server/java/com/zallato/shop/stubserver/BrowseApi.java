/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The category tab, the product list and the search (MallCategoryActivity, MallListActivity,
 * SearchActivity). Data: the seed's categories and products, and {@link BrowseCatalog}.
 */
public final class BrowseApi {

    /** ApiUrls.CATE_PARAM_URL: MallCategoryActivity asks whether to show the web page (PARAM_VALUE, H5_URL) */
    public static final String CATEGORY_CONFIG = "product/getCateParam";
    /** ApiUrls.ONE_CATEGORY_URL: the category tree, a list of model.Category */
    public static final String CATEGORY_LIST = "cate/getOneCategory";
    /** ApiUrls.PRODUCTS_URL: a page of model.Mall by cate_id, keyword, orderBy, pageNumber, pageSize */
    public static final String PRODUCTS = "product/getProducts";
    /** ApiUrls.HOT_WORDS_URL: a list of model.HotWord */
    public static final String HOT_WORDS = "product/getHotWords";
    /** ApiUrls.PRODUCT_KEYWORDS_URL: suggestions (strings) for keyword */
    public static final String SEARCH_WORDS = "product/getKeywords";

    static final int HOT_WORD_COUNT = 10;
    static final int SUGGESTION_COUNT = 10;
    static final int DEFAULT_PAGE_SIZE = 10;

    private BrowseApi() {
    }

    public static void register(Router router) {
        router.on(CATEGORY_CONFIG, BrowseApi::categoryConfig)
                .on(CATEGORY_LIST, BrowseApi::categoryList)
                .on(PRODUCTS, BrowseApi::products)
                .on(HOT_WORDS, BrowseApi::hotWords)
                .on(SEARCH_WORDS, BrowseApi::searchWords);
    }

    /** The browse data of state (made from the seed on first use). */
    public static BrowseCatalog catalog(ShopState state) {
        return state.part(BrowseCatalog.class, BrowseCatalog::new);
    }

    /** The switch with H5_URL as a URL on this server, which serves that page from the categories. */
    static JsonObject categoryConfig(Map<String, String> params, ShopState state) {
        JsonObject config = catalog(state).categoryPage();
        if (config.has("H5_URL")) {
            String path = config.get("H5_URL").getAsString();
            state.putFile(path, "text/html;charset=UTF-8", BrowseCatalog.categoryPageHtml(state.categories()));
            config.addProperty("H5_URL", state.absoluteUrl(path));
        }
        return Answers.ok(config);
    }

    static JsonObject categoryList(Map<String, String> params, ShopState state) {
        List<JsonObject> categories = state.categories();
        for (JsonObject category : categories) {
            if (category.has("cate_img_name")) {
                category.addProperty("cate_img_name", state.absoluteUrl(category.get("cate_img_name").getAsString()));
            }
        }
        return Answers.okList(categories);
    }

    /** A keyword search that finds products counts toward the hot words. */
    static JsonObject products(Map<String, String> params, ShopState state) {
        String keyword = params.get("keyword");
        List<JsonObject> rows = BrowseCatalog.select(state.products(), params.get("cate_id"), keyword, params.get("orderBy"));
        if (keyword != null && !keyword.trim().isEmpty() && !rows.isEmpty()
                && Answers.intParam(params, "pageNumber", 1) == 1) {
            catalog(state).countSearch(keyword);
        }
        for (JsonObject row : rows) {
            absolute(row, "img_name", state);
            if (row.has("head_img")) {
                JsonArray heads = new JsonArray();
                for (JsonElement head : row.getAsJsonArray("head_img")) {
                    heads.add(state.absoluteUrl(head.getAsString()));
                }
                row.add("head_img", heads);
            }
        }
        return Answers.okPage(rows, params, DEFAULT_PAGE_SIZE);
    }

    static JsonObject hotWords(Map<String, String> params, ShopState state) {
        return Answers.okList(catalog(state).hotWords(HOT_WORD_COUNT));
    }

    /**
     * Words containing keyword (any case): known search words first, then product names; none for
     * an empty keyword.
     */
    static JsonObject searchWords(Map<String, String> params, ShopState state) {
        String keyword = params.get("keyword") == null ? "" : params.get("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonPrimitive> words = new ArrayList<>();
        if (!keyword.isEmpty()) {
            List<String> found = new ArrayList<>(catalog(state).searchWordsContaining(keyword));
            for (JsonObject product : state.products()) {
                String name = product.get("name").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(keyword) && !found.contains(name)) {
                    found.add(name);
                }
            }
            for (String word : found.subList(0, Math.min(SUGGESTION_COUNT, found.size()))) {
                words.add(new JsonPrimitive(word));
            }
        }
        return Answers.okList(words);
    }

    private static void absolute(JsonObject record, String key, ShopState state) {
        if (record.has(key)) {
            record.addProperty(key, state.absoluteUrl(record.get(key).getAsString()));
        }
    }
}
