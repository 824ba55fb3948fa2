/*
 * Replaces the web page's JavaScript alert with a native AlertDialog that holds the alert message
 * and a single OK button, whose listener confirms the pending JsResult.
 */
package com.zallato.shop.controller.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;

class ShareWebviewChromeClient extends WebChromeClient {
    final ShareWebviewActivity activity;

    ShareWebviewChromeClient(ShareWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new ShareWebviewJsAlertListener(this, result));
        // The dialog cannot be cancelled, so the JsResult is settled only through the OK button.
        builder.setCancelable(false);
        builder.create();
        if (builder instanceof AlertDialog.Builder) {
            VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        } else {
            builder.show();
        }
        // Returning true tells the WebView that the alert is handled and it must not show its own
        // dialog.
        return true;
    }
}
