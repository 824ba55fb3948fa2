/*
 * Consumes every long click by returning true, so the view's default long-press handling does not
 * run.
 */
package com.zallato.shop.widget;

import android.view.View;

class DispatchLongClickListener implements View.OnLongClickListener {

    final DispatchWebView webView;

    DispatchLongClickListener(DispatchWebView webView) {
        this.webView = webView;

    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
