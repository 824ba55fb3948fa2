/*
 * Dialog listener created by BusinessRegWebChromeClient. Whichever button it is attached to, it
 * reports the click to VdsAgent and then confirms the pending JsResult, so the page's JavaScript
 * call returns as accepted.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class JsConfirmListener implements DialogInterface.OnClickListener {

    final BusinessRegWebChromeClient client;
    final JsResult result;

    JsConfirmListener(BusinessRegWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        result.confirm();
    }
};
