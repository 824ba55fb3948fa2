/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's data, made from the seed's "home" key: the banners of the home pager
 * (bname, img_url, pid, url, type as model.HomeBanner reads them), the shops the home page
 * recommends (bid, bname) and the rush-buy activities (aid, title, end_time, items of
 * product_id and rush_price). The home page lists the state's products itself.
 */
public final class HomeContent {

    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> shops = new ArrayList<>();
    private final List<JsonObject> rushBuys = new ArrayList<>();

    HomeContent(JsonObject seed) {
        JsonObject home = seed.has("home") ? seed.getAsJsonObject("home") : new JsonObject();
        add(home, "banners", banners);
        add(home, "shops", shops);
        add(home, "rushBuys", rushBuys);
    }

    /** The area's data in the state, made from the seed on first use. */
    public static HomeContent of(ShopState state) {
        return state.part(HomeContent.class, HomeContent::new);
    }

    public synchronized List<JsonObject> banners() {
        return copies(banners);
    }

    /** Replaces the banners of the home pager (an empty list leaves the pager without banners). */
    public synchronized void setBanners(List<JsonObject> newBanners) {
        banners.clear();
        banners.addAll(copies(newBanners));
    }

    public synchronized List<JsonObject> shops() {
        return copies(shops);
    }

    public synchronized List<JsonObject> rushBuys() {
        return copies(rushBuys);
    }

    /** @return the rush-buy activity aid, or null when there is none */
    public synchronized JsonObject rushBuy(String aid) {
        for (JsonObject rushBuy : rushBuys) {
            if (rushBuy.get("aid").getAsString().equals(aid)) {
                return rushBuy.deepCopy();
            }
        }
        return null;
    }

    /** Ends the rush-buy activity aid: the home page no longer links it and its page says it is over. */
    public synchronized boolean endRushBuy(String aid) {
        return rushBuys.removeIf(rushBuy -> rushBuy.get("aid").getAsString().equals(aid));
    }

    private static void add(JsonObject home, String key, List<JsonObject> into) {
        if (home.has(key)) {
            JsonArray array = home.getAsJsonArray(key);
            for (JsonElement element : array) {
                into.add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    private static List<JsonObject> copies(List<JsonObject> records) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records) {
            result.add(record.deepCopy());
        }
        return result;
    }
}
