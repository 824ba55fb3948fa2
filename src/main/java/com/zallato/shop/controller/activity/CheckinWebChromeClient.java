/*
 * Shows the check-in WebView's JavaScript alerts as a native AlertDialog that carries the page's
 * message.
 */
package com.zallato.shop.controller.activity;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CheckinWebChromeClient extends WebChromeClient {

    final CheckinWebviewActivity activity;

    CheckinWebChromeClient(CheckinWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new CheckinAlertConfirmListener(this, result));
        // Non-cancelable, so a back press or an outside tap cannot leave the JsResult pending. OK
        // is the only exit.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
