/*
 * Shows the common web screen's JavaScript alerts as a native AlertDialog carrying the page's
 * message, instead of the WebView's default.
 */
package com.zallato.shop.controller.activity;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {

    final CommonWebActivity activity;

    CommonWebChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new CommonWebAlertConfirmListener(this, result));
        // Non-cancelable, so a back press or an outside tap cannot leave the JsResult unanswered.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true marks the alert as handled here, so the WebView shows nothing itself.
        return true;
    }
}
