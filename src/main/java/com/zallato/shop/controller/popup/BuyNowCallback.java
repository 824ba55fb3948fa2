/*
 * Handles the server reply to a buy-now request from a ProductAttrPopWin. After the same
 * cart-badge update and dismissal as an add-to-cart, it opens CartActivity with the product id and
 * a text summary of the chosen specs.
 */
package com.zallato.shop.controller.popup;

import android.content.Intent;
import android.view.View;

import com.zallato.shop.controller.activity.CartActivity;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.NumberUtils;

class BuyNowCallback implements NetClient.ResultCallback {
    final ProductAttrPopWin win;
    BuyNowCallback(ProductAttrPopWin win) {
        this.win = win;
    }
    @Override
    public void onResult(ApiResponse response) {
        // Clearing httpCall first re-enables requests even when the reply is a failure.
        win.httpCall = null;
        win.showResult(response);
        if (response.getResult() == 1) {
            // 刷新购物车
            int count = NumberUtils.parseIntSafe(win.tvCount.getText().toString());
            win.cartCount = count + win.cartCount;
            if (win.cartCount > 0) win.cartCountView.setVisibility(View.VISIBLE);
            win.cartCountView.setText("" + win.cartCount);
            win.dismiss();
            // 跳转至购物车
            Intent intent = new Intent(win.activity, CartActivity.class);
            String spec = "";
            // Each selected spec is a map with specName and specValue, so [{颜色,红},{尺码,L}] builds
            // 颜色：红;尺码：L; before the trailing ; is dropped.
            for (int i = 0; i < win.selectedSpecs.size(); i++) {
                spec += win.selectedSpecs.get(i).get("specName").toString() + "：";
                spec += win.selectedSpecs.get(i).get("specValue").toString() + ";";
            }
            // Drops the last ";"; with no selected specs spec stays empty.
            intent.putExtra("spec", spec.isEmpty() ? spec : spec.substring(0, spec.length() - 1));
            intent.putExtra("product_id", win.productDetail.getProduct_id());
            com.umeng.a.g.c(win.activity, "product2cart");
            win.activity.startActivity(intent);
        }
    }
}
