/*
 * ToastHelper callbacks for a failed comment page load. On a network error it shows the timeout
 * view and hides the comment list. Success and data errors leave the screen unchanged.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.net2.ToastHelper;

class NetworkErrorCallback implements ToastHelper.ToastCallbacks {
    final CommentPageCallback callbackHost;

    NetworkErrorCallback(CommentPageCallback callbackHost) {
        this.callbackHost = callbackHost;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onNetworkError() {
        callbackHost.activity.networkTimeout.setVisibility(View.VISIBLE);
        callbackHost.activity.lvEvaluatelist.setVisibility(View.GONE);
    }

    @Override
    public void onDataError() {

    }
}
