/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The discovery endpoints (config.ApiUrls SHOP_TYPE_LIST_URL, SHOP_BANNER_LIST_URL, SHOP_LIST_URL,
 * STORE_KEYWORDS_URL, SHOP_INFO_URL, ADD_USER_LIKE_STORE_URL and the merchant web pages
 * BUSINESS_DETAILS_URL, BUSINESS_REGISTRATION_URL) over the {@link MerchantDirectory} of the state.
 * Distances are whole metres from the request's lat/lng (none without them).
 */
public final class DiscoveryApi {

    /** DiscoveryActivity: a list of model.ShopType */
    public static final String SHOP_TYPES = "store/getShopTypeList";
    /** DiscoveryActivity's banner pager: a list of model.Banner */
    public static final String SHOP_BANNERS = "store/getShopBannerList";
    /** DiscoveryActivity (cate_id, orderBy, lat, lng) and SearchShopActivity (name): a page of model.Merchant */
    public static final String SHOP_LIST = "store/getShopList";
    /** SearchShopActivity's suggestions for "keyword": a list of merchant names */
    public static final String KEYWORDS = "store/getKeywords";
    /** MerchantInfoActivity posts bid, lat, lng, user_id: a model.MerchantInfo */
    public static final String SHOP_INFO = "store/getShopInfo";
    /** ShopAdapter and MerchantInfoActivity post uid and bid */
    public static final String LIKE = "store/addUserLikeH5";
    /** MerchantInfoActivity's web part, ?bid= */
    public static final String DETAILS_PAGE = "h5/businessDetails.jsp";
    /** BusinessRegWebActivity: the merchant sign-up form */
    public static final String REGISTRATION_PAGE = "h5/businessRegistration.jsp";

    /** orderBy values DiscoveryActivity's sort header sends */
    static final String BY_RANK = "sort";
    static final String BY_LOVES = "loves";
    static final String BY_DISTANCE = "distanceDesc";
    static final String BY_DISCOUNT = "discountDesc";

    private DiscoveryApi() {
    }

    static void register(Router router) {
        router.on(SHOP_TYPES, DiscoveryApi::shopTypes)
                .on(SHOP_BANNERS, DiscoveryApi::banners)
                .on(SHOP_LIST, DiscoveryApi::shopList)
                .on(KEYWORDS, DiscoveryApi::keywords)
                .on(SHOP_INFO, DiscoveryApi::shopInfo)
                .on(LIKE, DiscoveryApi::like)
                .on(DETAILS_PAGE, DiscoveryApi::detailsPage)
                .on(REGISTRATION_PAGE, DiscoveryApi::registrationPage);
    }

    public static MerchantDirectory directory(ShopState state) {
        return state.part(MerchantDirectory.class, MerchantDirectory::new);
    }

    static JsonObject shopTypes(Map<String, String> params, ShopState state) {
        List<JsonObject> types = directory(state).shopTypes();
        for (JsonObject type : types) {
            JsonArray images = new JsonArray();
            for (int i = 0; i < type.getAsJsonArray("type_img").size(); i++) {
                images.add(state.absoluteUrl(type.getAsJsonArray("type_img").get(i).getAsString()));
            }
            type.add("type_img", images);
        }
        return Answers.okList(types);
    }

    static JsonObject banners(Map<String, String> params, ShopState state) {
        List<JsonObject> banners = directory(state).banners();
        for (JsonObject banner : banners) {
            banner.addProperty("img_url", state.absoluteUrl(banner.get("img_url").getAsString()));
            if (banner.get("type").getAsInt() == 1) {
                banner.addProperty("bid", state.absoluteUrl(banner.get("bid").getAsString()));
            }
        }
        return Answers.okList(banners);
    }

    /**
     * One page of the merchants of type cate_id (0 or none: all) whose name holds "name", as
     * model.Merchant rows, ordered by orderBy: "sort" the merchants' rank, "loves" most liked first,
     * "discountDesc" largest discount first, "distanceDesc" nearest first (needs lat and lng).
     */
    static JsonObject shopList(Map<String, String> params, ShopState state) {
        int cateId = Answers.intParam(params, "cate_id", 0);
        String name = params.get("name");
        double[] from = point(params);
        String orderBy = params.getOrDefault("orderBy", BY_RANK);
        if (BY_DISTANCE.equals(orderBy) && from == null) {
            return Answers.fail("无法获取您的地理位置");
        }
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonObject merchant : directory(state).merchants()) {
            if (cateId != 0 && merchant.get("cate_id").getAsInt() != cateId) {
                continue;
            }
            if (name != null && !name.isEmpty() && !merchant.get("bname").getAsString().contains(name)) {
                continue;
            }
            merchants.add(merchant);
        }
        Comparator<JsonObject> order;
        if (BY_LOVES.equals(orderBy)) {
            order = Comparator.comparingInt((JsonObject m) -> m.get("loves").getAsInt()).reversed();
        } else if (BY_DISCOUNT.equals(orderBy)) {
            order = Comparator.comparingInt((JsonObject m) -> m.get("discount").getAsInt()).reversed();
        } else if (BY_DISTANCE.equals(orderBy)) {
            order = Comparator.comparingLong((JsonObject m) -> metres(from, m));
        } else {
            order = Comparator.comparingInt((JsonObject m) -> m.get("sort").getAsInt());
        }
        merchants.sort(order);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : merchants) {
            rows.add(row(merchant, from, params.get("user_id"), state));
        }
        return Answers.okPage(rows, params, 10);
    }

    /** The names of the merchants holding the keyword (none for an empty keyword). */
    static JsonObject keywords(Map<String, String> params, ShopState state) {
        String keyword = params.get("keyword");
        List<JsonPrimitive> names = new ArrayList<>();
        if (keyword != null && !keyword.trim().isEmpty()) {
            for (JsonObject merchant : directory(state).merchants()) {
                if (merchant.get("bname").getAsString().contains(keyword.trim())) {
                    names.add(new JsonPrimitive(merchant.get("bname").getAsString()));
                }
            }
        }
        return Answers.okList(names);
    }

    /** The merchant bid as model.MerchantInfo: its row plus images, phone and lat/lng. */
    static JsonObject shopInfo(Map<String, String> params, ShopState state) {
        JsonObject merchant = directory(state).merchant(params.get("bid"));
        if (merchant == null) {
            return Answers.fail("商家不存在");
        }
        JsonObject info = row(merchant, point(params), params.get("user_id"), state);
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("image_path", state.absoluteUrl(merchant.get("img_url").getAsString()));
        image.addProperty("image_sn", 1);
        images.add(image);
        info.add("img_url", images);
        info.add("bphone", merchant.get("bphone"));
        info.add("lat", merchant.get("lat"));
        info.add("lng", merchant.get("lng"));
        return Answers.ok(info);
    }

    /** The user uid likes the merchant bid; a second like of the same merchant is refused. */
    static JsonObject like(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (uid == null || Accounts.of(state).byUid(uid) == null) {
            return Answers.fail("请先登录");
        }
        if (directory(state).merchant(params.get("bid")) == null) {
            return Answers.fail("商家不存在");
        }
        if (!directory(state).like(uid, params.get("bid"))) {
            return Answers.fail("您已经赞过了");
        }
        return Answers.ok();
    }

    static JsonObject detailsPage(Map<String, String> params, ShopState state) {
        JsonObject merchant = directory(state).merchant(params.get("bid"));
        String body = merchant == null ? "<p>商家不存在</p>"
                : "<h3>" + merchant.get("bname").getAsString() + "</h3><p>" + merchant.get("baddress").getAsString() + "</p>";
        return Answers.page("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>\n");
    }

    static JsonObject registrationPage(Map<String, String> params, ShopState state) {
        return Answers.page("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>商家入驻</title></head><body>"
                + "<form method=\"post\"><p>商家名称 <input name=\"bname\"></p><p>联系电话 <input name=\"phone\"></p>"
                + "<p>营业执照 <input type=\"file\" name=\"licence\" accept=\"image/*\"></p>"
                + "<p><button type=\"submit\">提交</button></p></form></body></html>\n");
    }

    /** The keys of model.Merchant, with the distance from the point (when given) and the user's like. */
    private static JsonObject row(JsonObject merchant, double[] from, String uid, ShopState state) {
        MerchantDirectory directory = directory(state);
        String bid = merchant.get("bid").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("bid", bid);
        row.add("bname", merchant.get("bname"));
        row.addProperty("img_url", state.absoluteUrl(merchant.get("img_url").getAsString()));
        row.add("baddress", merchant.get("baddress"));
        if (merchant.has("pub_text")) {
            row.add("pub_text", merchant.get("pub_text"));
        }
        if (from != null) {
            row.addProperty("distance", String.valueOf(metres(from, merchant)));
        }
        row.addProperty("is_click_like", directory.likes(uid, bid) ? 1 : 0);
        row.add("label", merchant.get("label"));
        row.add("loves", merchant.get("loves"));
        List<String> heads = new ArrayList<>();
        for (String liker : directory.likers(bid)) {
            JsonObject account = Accounts.of(state).byUid(liker);
            if (account != null && !Accounts.string(account, "img_name").isEmpty()) {
                heads.add(state.absoluteUrl(Accounts.string(account, "img_name")));
            }
        }
        row.add("head_imgs", MerchantDirectory.strings(heads));
        return row;
    }

    /** {lat, lng} from the request, or null without both. */
    private static double[] point(Map<String, String> params) {
        try {
            return new double[]{Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lng"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in whole metres. */
    static long metres(double[] from, JsonObject merchant) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(merchant.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(merchant.get("lng").getAsDouble() - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
