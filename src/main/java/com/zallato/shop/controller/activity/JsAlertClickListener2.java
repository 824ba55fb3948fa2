/*
 * Confirms the pending JavaScript alert when the dialog's OK button is pressed. This releases the
 * page script that is waiting on CategoryWebChromeClient's dialog.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class JsAlertClickListener2 implements DialogInterface.OnClickListener {
    final CategoryWebChromeClient chromeClient;
    final JsResult result;

    JsAlertClickListener2(CategoryWebChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // The click is reported to the VdsAgent hook before the result is confirmed.
        VdsAgent.onClick(this, dialog, which);
        result.confirm();
    }
}
