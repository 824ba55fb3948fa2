/*
 * Maps ToastHelper's outcome for a failed cart page load to CartActivity. Success reloads the
 * cart, a network error shows the network-error view, and a data error is ignored.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ToastHelper;

class CartPageToastCallbacks implements ToastHelper.ToastCallbacks {
    final CartPageCallback callback;

    CartPageToastCallbacks(CartPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.activity.loadCart();
    }

    @Override
    public void onNetworkError() {
        callback.activity.showNetworkError();
    }

    @Override
    public void onDataError() {
        //do nothing
    }
}
