/*
 * Completes a page's JavaScript alert when the OK button of its native dialog is pressed.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CheckinAlertConfirmListener implements DialogInterface.OnClickListener {

    final CheckinWebChromeClient client;

    final JsResult result;

    CheckinAlertConfirmListener(CheckinWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface i, int which) {
        VdsAgent.onClick(this, i, which);
        // confirm() releases the pending alert call in the page. Because CheckinWebChromeClient
        // makes the dialog non-cancelable, this button is the only way it resolves.
        result.confirm();
    }
}
