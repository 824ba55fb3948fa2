/*
 * Handles ToastHelper's outcome for a failed integral request the same way as for cart pages.
 * Success calls loadCart, a network error shows the network-error view, and data errors are
 * ignored.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ToastHelper;

class IntegralToastCallbacks implements ToastHelper.ToastCallbacks {
    final IntegralCallback callback;

    IntegralToastCallbacks(IntegralCallback callback) {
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
