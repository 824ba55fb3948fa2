/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home tab's endpoints: the home page and the rush-buy page (web pages for HomeActivity's and
 * RushBuyWebActivity's WebViews, holding the app links their WebViewClients turn into screens),
 * the home banners (HomeTopFragment) and the unread message counts (the home badge).
 */
public final class HomeApi {

    /** ApiUrls.HOME_PAGE_URL: HomeActivity loads it with fixed_hight and control_hight */
    public static final String HOME_PAGE = "index/getHight";
    /** HomeWebViewClient builds BASE_URL + this + "?token=...&aid=" for RushBuyWebActivity */
    public static final String RUSH_BUY_PAGE = "index/getActivityForRushBuyHight";
    /** ApiUrls.INDEX_BANNER_LIST_URL: HomeTopFragment reads a list of model.HomeBanner */
    public static final String BANNER_LIST = "index/getIndexBannerList";

    private HomeApi() {
    }

    public static void register(Router router) {
        router.on(HOME_PAGE, HomeApi::homePage)
                .on(RUSH_BUY_PAGE, HomeApi::rushBuyPage)
                .on(BANNER_LIST, HomeApi::bannerList);
    }

    /**
     * The home page: the running rush-buy activities, the recommended shops and the products, each
     * an app link as HomeWebViewClient reads it ("mh:jump=...?pId =5001"). fixed_hight (the app's
     * top bar height) is kept free at the top of the page.
     */
    static JsonObject homePage(Map<String, String> params, ShopState state) {
        HomeContent home = HomeContent.of(state);
        StringBuilder body = new StringBuilder();
        body.append("<section id=\"rush-buy\"><h2>限时抢购</h2>\n");
        for (JsonObject rushBuy : home.rushBuys()) {
            body.append(link("mh:jump=activityForRushBuyInfo?aid =" + rushBuy.get("aid").getAsString(),
                    rushBuy.get("title").getAsString() + " (" + rushBuy.get("end_time").getAsString() + ")"));
        }
        body.append("</section>\n<section id=\"shops\"><h2>推荐商家</h2>\n");
        for (JsonObject shop : home.shops()) {
            body.append(link("mh:jump=shopInfo?bid =" + shop.get("bid").getAsString(), shop.get("bname").getAsString()));
        }
        body.append("</section>\n<section id=\"products\"><h2>精选商品</h2>\n");
        for (JsonObject product : state.products()) {
            body.append(link("mh:jump=productInfo?pId =" + product.get("product_id").getAsString(),
                    product.get("name").getAsString() + " ¥" + product.get("price").getAsString()));
        }
        body.append("</section>\n");
        // HomeScrollBottomListener calls getListData(1) at the bottom of the page; all products are
        // on the page already, so there is nothing more to fetch.
        body.append("<script>function getListData(page) { return []; }</script>\n");
        return Answers.page(html("Zallato", Answers.intParam(params, "fixed_hight", 0), body));
    }

    /** The page of rush-buy activity aid: its products at their rush price, each a product link. */
    static JsonObject rushBuyPage(Map<String, String> params, ShopState state) {
        JsonObject rushBuy = HomeContent.of(state).rushBuy(params.get("aid"));
        StringBuilder body = new StringBuilder();
        if (rushBuy == null) {
            body.append("<p id=\"over\">活动已结束</p>\n");
            return Answers.page(html("限时抢购", 0, body));
        }
        body.append("<h1>").append(escape(rushBuy.get("title").getAsString())).append("</h1>\n");
        body.append("<p>截止 ").append(escape(rushBuy.get("end_time").getAsString())).append("</p>\n");
        for (JsonElement element : rushBuy.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = state.product(item.get("product_id").getAsString());
            if (product == null) {
                continue;
            }
            body.append(link("mh:jump=productInfo?pId =" + product.get("product_id").getAsString(),
                    product.get("name").getAsString() + " ¥" + item.get("rush_price").getAsString()
                            + " (原价 ¥" + product.get("price").getAsString() + ")"));
        }
        return Answers.page(html("限时抢购", 0, body));
    }

    /** The home banners; image and page paths are answered as URLs on this server. */
    static JsonObject bannerList(Map<String, String> params, ShopState state) {
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject banner : HomeContent.of(state).banners()) {
            banner.addProperty("img_url", state.absoluteUrl(banner.get("img_url").getAsString()));
            if (banner.has("url") && !banner.get("url").getAsString().isEmpty()) {
                banner.addProperty("url", state.absoluteUrl(banner.get("url").getAsString()));
            }
            banners.add(banner);
        }
        if (banners.isEmpty()) {
            return Answers.fail("暂无轮播图");
        }
        return Answers.okList(banners);
    }

    private static String link(String href, String text) {
        return "<p><a href=\"" + escape(href) + "\">" + escape(text) + "</a></p>\n";
    }

    private static String html(String title, int topSpace, CharSequence body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n"
                + "<body style=\"margin:0;padding:" + topSpace + "px 12px 12px 12px\">\n" + body + "</body></html>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
