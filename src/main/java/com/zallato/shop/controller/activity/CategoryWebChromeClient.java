/*
 * Replaces the WebView's JavaScript alert with an AlertDialog titled 提示 that shows the page's
 * message.
 */
package com.zallato.shop.controller.activity;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CategoryWebChromeClient extends WebChromeClient {
    final MallCategoryActivity activity;

    CategoryWebChromeClient(MallCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true tells the WebView that the alert is handled here. The dialog can only be
     * closed through OK, and OK's listener confirms the JsResult so the page script continues.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsAlertClickListener2(this, result));
        builder.setCancelable(false); // 不可取消
        builder.create();
        builder.show();
        return true;
    }
}
