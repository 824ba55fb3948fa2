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
import java.util.List;
import java.util.Map;

/**
 * The product detail screen's endpoints (ProductDetailActivity, ProductAttrPopWin,
 * ProductCommentActivity), over the seeded products and the {@link ProductShelf}.
 */
public final class ProductApi {

    /** ApiUrls.PRODUCT_DETAIL_URL: product_id [, user_id] -> model.ProductDetail entity */
    public static final String PRODUCT_DETAIL = "product/getProductDetail";
    /** ApiUrls.PRODUCT_SPEC_URL: product_id -> {"spec_value": [{specCode, specName, specValue "a,b"}]} */
    public static final String PRODUCT_SPEC = "product/getProductSpec";
    /** ApiUrls.PRODUCT_STORE_URL: product_id -> list of SKUs {"spec_value": [{specCode, specValue, price, store, store_id}]} */
    public static final String PRODUCT_STORE = "product/getProductStore";
    /** ApiUrls.FAVORITE_STATUS_URL: uid, pid -> {"productNum": pieces in the cart, "status": 1 when liked} */
    public static final String FAVORITE_STATUS = "product/getFavoriteStatus";
    /** ApiUrls.ADD_USER_LIKE_PRODUCT_URL: uid, pid */
    public static final String ADD_LIKE = "product/addUserLikeH5";
    /** ApiUrls.DELETE_USER_LIKE_PRODUCT_URL: uid, pid */
    public static final String DELETE_LIKE = "product/deleteUserLike";
    /** ApiUrls.ADD_USER_SHARE_URL: pid (after a share succeeded) */
    public static final String ADD_SHARE = "product/addUserShare";
    /** ApiUrls.PRODUCT_NEWS_URL: product_id, type, pageNumber, pageSize -> page of model.ProductComment */
    public static final String PRODUCT_NEWS = "product/getProductNews";
    /** ApiUrls.PRODUCT_HEIGHT_URL: the product's web detail page (HTML), loaded into the detail's web view */
    public static final String WEB_DETAIL = "product/getHight";

    private ProductApi() {
    }

    static void register(Router router) {
        router.on(PRODUCT_DETAIL, ProductApi::detail)
                .on(PRODUCT_SPEC, ProductApi::specs)
                .on(PRODUCT_STORE, ProductApi::skus)
                .on(FAVORITE_STATUS, ProductApi::favoriteStatus)
                .on(ADD_LIKE, ProductApi::like)
                .on(DELETE_LIKE, ProductApi::unlike)
                .on(ADD_SHARE, ProductApi::share)
                .on(PRODUCT_NEWS, ProductApi::comments);
    }

    static ProductShelf shelf(ShopState state) {
        return state.part(ProductShelf.class, ProductShelf::new);
    }

    static JsonObject detail(Map<String, String> params, ShopState state) {
        String productId = params.get("product_id");
        JsonObject product = state.product(productId);
        ProductShelf shelf = shelf(state);
        JsonObject seed = shelf.detail(productId);
        if (product == null || seed == null) {
            return Answers.fail("商品不存在或已下架");
        }
        String uid = params.get("user_id");
        if (uid != null && state.user(uid) != null) {
            shelf.viewed(uid, productId);
        }
        if (state.file(WEB_DETAIL) == null) {
            state.putFile(WEB_DETAIL, "text/html;charset=UTF-8", webDetailPage());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("product_id", productId);
        answer.addProperty("name", product.get("name").getAsString());
        answer.addProperty("price", product.get("price").getAsInt());
        answer.addProperty("price_type", product.get("price_type").getAsInt());
        answer.addProperty("ssshuo", product.has("ssshuo") ? product.get("ssshuo").getAsString() : "");
        List<String> likers = shelf.likers(productId);
        answer.addProperty("loves", product.get("loves").getAsInt() + likers.size());
        answer.addProperty("comments", shelf.comments(productId).size());
        answer.addProperty("is_click_like", shelf.likes(uid, productId) ? 1 : 0);
        JsonArray images = new JsonArray();
        JsonArray paths = seed.getAsJsonArray("images");
        for (int i = 0; i < paths.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("image_path", state.absoluteUrl(paths.get(i).getAsString()));
            image.addProperty("image_sn", i + 1);
            images.add(image);
        }
        answer.add("img_name", images);
        answer.add("property", new JsonArray());
        answer.add("detail", new JsonArray());
        answer.add("buyinfos", seed.has("buyinfos") ? seed.getAsJsonArray("buyinfos") : new JsonArray());
        List<String> heads = new ArrayList<>();
        for (String liker : likers) {
            JsonObject user = state.user(liker);
            if (user != null && user.has("img_name") && !user.get("img_name").getAsString().isEmpty()) {
                heads.add(state.absoluteUrl(user.get("img_name").getAsString()));
            }
        }
        answer.add("head_imgs", ProductShelf.strings(heads));
        return Answers.ok(answer);
    }

    static JsonObject specs(Map<String, String> params, ShopState state) {
        JsonObject seed = shelf(state).detail(params.get("product_id"));
        if (seed == null) {
            return Answers.fail("商品不存在或已下架");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("specs")) {
            JsonObject spec = element.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.addProperty("specCode", spec.get("specCode").getAsString());
            group.addProperty("specName", spec.get("specName").getAsString());
            List<String> values = new ArrayList<>();
            for (JsonElement value : spec.getAsJsonArray("values")) {
                values.add(value.getAsString());
            }
            group.addProperty("specValue", String.join(",", values));
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("spec_value", groups);
        return Answers.ok(answer);
    }

    /** One entry per SKU; each of its spec values carries the SKU's price, stock and store_id. */
    static JsonObject skus(Map<String, String> params, ShopState state) {
        JsonObject seed = shelf(state).detail(params.get("product_id"));
        if (seed == null) {
            return Answers.fail("商品不存在或已下架");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (Map.Entry<String, JsonElement> chosen : sku.getAsJsonObject("values").entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("specCode", chosen.getKey());
                value.addProperty("specValue", chosen.getValue().getAsString());
                value.addProperty("price", sku.get("price").getAsInt());
                value.addProperty("store", sku.get("store").getAsInt());
                value.addProperty("store_id", sku.get("store_id").getAsString());
                values.add(value);
            }
            JsonObject row = new JsonObject();
            row.add("spec_value", values);
            rows.add(row);
        }
        return Answers.okList(rows);
    }

    static JsonObject favoriteStatus(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        if (state.user(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        ProductShelf shelf = shelf(state);
        JsonObject answer = new JsonObject();
        answer.addProperty("productNum", String.valueOf(CartBook.of(state).count(uid)));
        answer.addProperty("status", shelf.likes(uid, params.get("pid")) ? 1 : 0);
        return Answers.ok(answer);
    }

    static JsonObject like(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        String productId = params.get("pid");
        if (state.user(uid) == null) {
            return Answers.dataError("no such user: " + uid);
        }
        if (state.product(productId) == null) {
            return Answers.fail("商品不存在或已下架");
        }
        return shelf(state).like(uid, productId) ? Answers.ok() : Answers.fail("您已经赞过了");
    }

    static JsonObject unlike(Map<String, String> params, ShopState state) {
        return shelf(state).unlike(params.get("uid"), params.get("pid")) ? Answers.ok() : Answers.fail("您还没有赞过");
    }

    static JsonObject share(Map<String, String> params, ShopState state) {
        String productId = params.get("pid");
        if (state.product(productId) == null) {
            return Answers.dataError("no such product: " + productId);
        }
        shelf(state).share(productId);
        return Answers.ok();
    }

    /** The share parameter record whose PARAM_CODE is the "param" asked for (seed "shareParams"). */
    static JsonObject comments(Map<String, String> params, ShopState state) {
        String productId = params.get("product_id");
        if (shelf(state).detail(productId) == null) {
            return Answers.fail("商品不存在或已下架");
        }
        List<JsonObject> rows = shelf(state).comments(productId);
        for (JsonObject row : rows) {
            row.addProperty("product_id", productId);
            row.addProperty("head_img", state.absoluteUrl(row.get("head_img").getAsString()));
        }
        return Answers.okPage(rows, params, 6);
    }

    /**
     * The web detail page: its links use the app's "mh:" scheme, which
     * ProductDetailWebViewClient turns into native screens (the comments link).
     */
    private static byte[] webDetailPage() {
        String html = "<html><body>"
                + "<script>var pid = (location.search.match(/product_id=([^&]*)/) || [])[1];"
                + "function LBox() {}"
                + "document.write('<a href=\"mh:jump=productCommentInfo?pId =' + pid + '\">查看全部评论</a>');</script>"
                + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
