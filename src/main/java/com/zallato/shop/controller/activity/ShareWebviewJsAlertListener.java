/*
 * Listener for the OK button of the JavaScript alert dialog. It reports the click to VdsAgent and
 * then confirms the stored JsResult, which lets the page's blocked alert call return.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShareWebviewJsAlertListener implements DialogInterface.OnClickListener {
    final ShareWebviewChromeClient client;
    final JsResult result;

    ShareWebviewJsAlertListener(ShareWebviewChromeClient client, JsResult jsResult) {
        this.client = client;
        this.result = jsResult;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this,dialog,which);
        this.result.confirm();
    }
}
