/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The favourites (FavoriteActivity) and browse history (MyBrowseHistoryActivity) endpoints, over
 * the {@link ProductShelf}'s product likes and viewed products. A favourite's record id (fid) is
 * its product id: a user likes a product at most once.
 */
public final class FavoritesApi {

    /** ApiUrls.FAVORITE_LIST_URL: uid, pageNumber, pageSize -> page of model.Favorite, latest like first */
    public static final String FAVORITE_LIST = "favorite/getFavoriteList";
    /** ApiUrls.DEL_FAVORITE_URL: uid, fids "5001,5002" -> the likes removed */
    public static final String DEL_FAVORITE = "favorite/delFavorite";
    /** ApiUrls.BROWSE_LIST_URL: uid, pageNumber, pageSize -> page of model.BrowseHistory, latest view first */
    public static final String BROWSE_LIST = "browse/getBrowseList";
    /** ApiUrls.DEL_ALL_BROWSE_URL: uid -> the user's browse history emptied */
    public static final String DEL_ALL_BROWSE = "browse/delAllBrowse";

    private FavoritesApi() {
    }

    static void register(Router router) {
        router.on(FAVORITE_LIST, FavoritesApi::favorites)
                .on(DEL_FAVORITE, FavoritesApi::deleteFavorites)
                .on(BROWSE_LIST, FavoritesApi::history)
                .on(DEL_ALL_BROWSE, FavoritesApi::clearHistory);
    }

    static JsonObject favorites(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (state.user(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        List<JsonObject> rows = rows(state, ProductApi.shelf(state).liked(uid));
        for (JsonObject row : rows) {
            row.addProperty("fid", row.get("pid").getAsString());
        }
        return Answers.okPage(rows, params, 6);
    }

    static JsonObject deleteFavorites(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (state.user(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        String fids = params.get("fids");
        if (fids == null || fids.trim().isEmpty()) {
            return Answers.dataError("fids is required");
        }
        ProductShelf shelf = ProductApi.shelf(state);
        boolean removed = false;
        for (String fid : fids.split(",")) {
            removed |= shelf.unlike(uid, fid.trim());
        }
        return removed ? Answers.ok("删除成功") : Answers.fail("该收藏不存在");
    }

    static JsonObject history(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (state.user(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        return Answers.okPage(rows(state, ProductApi.shelf(state).history(uid)), params, 6);
    }

    static JsonObject clearHistory(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (state.user(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        ProductApi.shelf(state).clearHistory(uid);
        return Answers.ok();
    }

    /** The products (latest last in productIds) as rows pid, name, price, price_type, img_name, latest first; gone products are left out. */
    private static List<JsonObject> rows(ShopState state, List<String> productIds) {
        List<JsonObject> rows = new ArrayList<>();
        for (String productId : productIds) {
            JsonObject product = state.product(productId);
            if (product == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("pid", productId);
            row.addProperty("name", product.get("name").getAsString());
            row.addProperty("price", product.get("price").getAsInt());
            row.addProperty("price_type", product.get("price_type").getAsInt());
            row.addProperty("img_name", product.has("img_name") ? state.absoluteUrl(product.get("img_name").getAsString()) : "");
            rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }
}
