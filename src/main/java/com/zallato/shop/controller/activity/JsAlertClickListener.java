/*
 * Handles the OK button of the dialog shown for a page's JavaScript alert. Confirming the JsResult
 * lets the page's script continue past the alert.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class JsAlertClickListener implements DialogInterface.OnClickListener {
    final JsAlertWebChromeClient outer;
    final JsResult result;

    JsAlertClickListener(JsAlertWebChromeClient outer, JsResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The JsResult must be confirmed or cancelled, or the script stays blocked on the alert.
        result.confirm();
    }
}
