/*
 * Completes a page's JavaScript alert when the OK button of its native dialog is pressed, on the
 * common web screen.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CommonWebAlertConfirmListener implements DialogInterface.OnClickListener {

    final CommonWebChromeClient client;

    final JsResult result;

    CommonWebAlertConfirmListener(CommonWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface di, int which) {
        VdsAgent.onClick(this, di, which);
        // confirm() releases the pending alert call in the page. CommonWebChromeClient makes the
        // dialog non-cancelable, so this is its only resolution.
        result.confirm();
    }
}
