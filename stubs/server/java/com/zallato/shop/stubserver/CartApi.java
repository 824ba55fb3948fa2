/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cart endpoints (CartActivity, and ProductAttrPopWin's add to cart / buy now) over the users'
 * carts in {@link CartBook}, and the points balance the cart checks before check-out.
 */
public final class CartApi {

    /** ApiUrls.GET_CART_URL: CartActivity.loadPage reads a page of model.Cart (user_id, pageNumber, pageSize) */
    public static final String GET_CART = "cart/getCart";
    /** ApiUrls.ADD_CART_URL: ProductAttrPopWin posts user_id, product_id, price, quantity, store_id[, spec] */
    public static final String ADD_CART = "cart/addCart";
    /** ApiUrls.UPDATE_CART_URL: CartActivity.changeQuantity posts cart_id and the new quantity */
    public static final String UPDATE_CART = "cart/updateCart";
    /** ApiUrls.DELETE_CART_URL: CartActivity.deleteChecked / clearInvalid post user_id and cart_id "5,9" */
    public static final String DELETE_CART = "cart/deleteCart";
    /** ApiUrls.USER_INTEGRAL_URL: CartActivity.loadCart (and MyIntegralActivity) read a model.Integral */
    public static final String USER_INTEGRAL = "user/getUserIntegral";

    private CartApi() {
    }

    static void register(Router router) {
        router.on(GET_CART, CartApi::getCart)
                .on(ADD_CART, CartApi::addCart)
                .on(UPDATE_CART, CartApi::updateCart)
                .on(DELETE_CART, CartApi::deleteCart)
                .on(USER_INTEGRAL, CartApi::userIntegral);
    }

    /**
     * One page of the user's cart as model.Cart rows: the product's name, price_type,
     * is_free_shipment and image (img_name [{image_path}]) joined to the row. A row whose product is
     * gone or whose stock is 0 has status 1 and a tips text; others have status 0.
     */
    static JsonObject getCart(Map<String, String> params, ShopState state) {
        String userId = params.get("user_id");
        if (state.user(userId) == null) {
            return Answers.dataError("no such user: " + userId);
        }
        CartBook carts = CartBook.of(state);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : carts.items(userId)) {
            String productId = item.get("product_id").getAsString();
            JsonObject product = state.product(productId);
            JsonObject row = new JsonObject();
            row.addProperty("cart_id", item.get("cart_id").getAsInt());
            row.addProperty("product_id", productId);
            row.addProperty("spec", item.get("spec").getAsString());
            row.addProperty("quantity", item.get("quantity").getAsInt());
            row.addProperty("store_id", item.get("store_id").getAsInt());
            JsonArray images = new JsonArray();
            if (product == null) {
                row.addProperty("name", "");
                row.addProperty("price", item.has("price") ? item.get("price").getAsInt() : 0);
                row.addProperty("status", 1);
                row.addProperty("tips", "该商品已下架");
            } else {
                row.addProperty("name", product.get("name").getAsString());
                row.addProperty("price", item.has("price") ? item.get("price").getAsInt() : product.get("price").getAsInt());
                row.addProperty("price_type", product.get("price_type").getAsInt());
                row.addProperty("is_free_shipment", product.get("is_free_shipment").getAsInt());
                if (product.has("img_name")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image_path", state.absoluteUrl(product.get("img_name").getAsString()));
                    images.add(image);
                }
                boolean soldOut = carts.stock(state, productId, item.get("spec").getAsString(),
                        item.has("store_id") ? item.get("store_id").getAsString() : null) <= 0;
                row.addProperty("status", soldOut ? 1 : 0);
                row.addProperty("tips", soldOut ? "该商品已售罄" : "");
            }
            row.add("img_name", images);
            rows.add(row);
        }
        return Answers.okPage(rows, params, 50);
    }

    static JsonObject addCart(Map<String, String> params, ShopState state) {
        String userId = params.get("user_id");
        if (state.user(userId) == null) {
            return Answers.dataError("no such user: " + userId);
        }
        String productId = params.get("product_id");
        if (state.product(productId) == null) {
            return Answers.fail("该商品已下架");
        }
        int quantity = Answers.intParam(params, "quantity", 0);
        if (quantity < 1) {
            return Answers.fail("数量不能小于1");
        }
        int price = Answers.intParam(params, "price", -1);
        String refusal = CartBook.of(state).add(state, userId, productId, params.get("spec"), quantity,
                price < 0 ? null : price, Answers.intParam(params, "store_id", 0));
        return refusal == null ? Answers.ok("加入购物车成功") : Answers.fail(refusal);
    }

    static JsonObject updateCart(Map<String, String> params, ShopState state) {
        int cartId = Answers.intParam(params, "cart_id", -1);
        int quantity = Answers.intParam(params, "quantity", 0);
        String refusal = CartBook.of(state).setQuantity(state, cartId, quantity);
        return refusal == null ? Answers.ok() : Answers.fail(refusal);
    }

    static JsonObject deleteCart(Map<String, String> params, ShopState state) {
        Set<Integer> ids = CartBook.parseIds(params.get("cart_id"));
        if (ids == null) {
            return Answers.dataError("cart_id is required: " + params.get("cart_id"));
        }
        String refusal = CartBook.of(state).delete(params.get("user_id"), ids);
        return refusal == null ? Answers.ok("删除成功") : Answers.fail(refusal);
    }

    /**
     * The user's two point balances as model.Integral (strings): one_points (squirrel coins),
     * two_points (diamond coins), as OrderBook keeps them.
     */
    static JsonObject userIntegral(Map<String, String> params, ShopState state) {
        JsonObject user = state.user(params.get("user_id"));
        if (user == null) {
            return Answers.dataError("no such user: " + params.get("user_id"));
        }
        JsonObject integral = new JsonObject();
        OrderBook book = OrderBook.of(state);
        integral.addProperty("one_points", String.valueOf(book.coins(state, params.get("user_id"))));
        integral.addProperty("two_points", String.valueOf(book.diamonds(state, params.get("user_id"))));
        return Answers.ok(integral);
    }
}
