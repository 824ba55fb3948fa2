/*
 * Replaces the WebView's JavaScript alert with a native dialog. The dialog shows the alert message
 * under a fixed title and has one OK button wired to JsAlertClickListener.
 */
package com.zallato.shop.controller.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;

class JsAlertWebChromeClient extends WebChromeClient {
    final MerchantInfoActivity activity;
    JsAlertWebChromeClient(MerchantInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new JsAlertClickListener(this, result));
        // Not cancelable, so the user can only leave through OK, which confirms the JsResult the
        // script is waiting on.
        builder.setCancelable(false);
        builder.create();
        if (!(builder instanceof AlertDialog.Builder)) {
            builder.show();
        } else {
            VdsAgent.showAlertDialogBuilder(builder);
        }
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
