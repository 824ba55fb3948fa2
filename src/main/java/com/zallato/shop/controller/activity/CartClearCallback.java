package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

/**
 * Empties the local cart only after the server confirms the clear.
 */
class CartClearCallback implements NetClient.ResultCallback {

    final CartActivity activity;

    CartClearCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse r) {
        activity.pendingRequest = null;
        ToastHelper.showMessage(r);
        if (r.isSuccess()) {
            activity.cartList.clear();
            // Totals are reset by hand because clearing the rows does not update them.
            activity.cartList.setTotalQuantity(0);
            activity.cartList.setTotalPrice(0);
            activity.updateCartCount(0);
        }
    }
}
