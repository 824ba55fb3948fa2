/*
 * Shows JavaScript alert() calls from the page as a native dialog. The page's script stays blocked
 * until the dialog's OK button confirms the JsResult.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DispatchWebChromeClient extends WebChromeClient {

    final DispatchWebView webView;
    final Context context;

    DispatchWebChromeClient(DispatchWebView webView,Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,new JsAlertClickListener(this,result));
        // Without a cancel path, the OK button is the only way to close the dialog, so the
        // JsResult is always confirmed and the page's script resumes.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }
}
