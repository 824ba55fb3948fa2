/*
 * Makes the common web screen's WebView visible. CommonWebNetworkCallback posts it one second
 * after loading begins.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

class CommonWebShowRunnable implements Runnable {

    final CommonWebNetworkCallback parent;

    CommonWebShowRunnable(CommonWebNetworkCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.webview.setVisibility(View.VISIBLE);
    }
}
