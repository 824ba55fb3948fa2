/*
 * Handles the integral request for CartActivity. On success it clears the request handle, stores
 * the result on the activity, then starts loading cart page 0. On error it clears the handle and
 * lets ToastHelper route to IntegralToastCallbacks.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Integral;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class IntegralCallback implements NetClient.ObjectCallback<Integral> {
    final CartActivity activity;

    IntegralCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(Integral object, ApiResponse response) {
        activity.requestHandle = null;
        activity.integral = object;
        activity.loadPage(0);
    }

    @Override
    public void onObjectError(ApiResponse response) {
        activity.requestHandle = null;
        ToastHelper.showMessageWithCallbacks(response, new IntegralToastCallbacks(this));
    }
}
