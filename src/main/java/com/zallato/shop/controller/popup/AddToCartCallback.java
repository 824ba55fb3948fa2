/*
 * Handles the server reply to an add-to-cart request made from a ProductAttrPopWin: it frees the
 * popup's request slot, shows the reply, and on success adds the chosen quantity to the cart badge
 * and closes the popup.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.NumberUtils;

class AddToCartCallback implements NetClient.ResultCallback {
    final ProductAttrPopWin win;
    AddToCartCallback(ProductAttrPopWin win) {
        this.win = win;
    }
    @Override
    public void onResult(ApiResponse response) {
        win.httpCall = null;
        win.showResult(response);
        if (response.getResult() == 1) {
            VdsAgent.showToast(Toast.makeText(MyApplication.appContext, "商品已经加入购物车", Toast.LENGTH_SHORT));
            // 刷新购物车
            int count = NumberUtils.parseIntSafe(win.tvCount.getText().toString());
            // Adds the quantity shown in the popup's counter: a badge of 3 and a counter of "2"
            // give 5. The badge is made visible but never hidden here.
            win.cartCount = count + win.cartCount;
            if (win.cartCount > 0) win.cartCountView.setVisibility(View.VISIBLE);
            win.cartCountView.setText("" + win.cartCount);
            win.dismiss();
        }
    }
}
