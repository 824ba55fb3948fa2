/*
 * Closes a JavaScript alert dialog: on the button press it reports the click to VdsAgent, then
 * confirms the JsResult so the waiting page script continues.
 */
package com.zallato.shop.widget;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class JsAlertClickListener implements DialogInterface.OnClickListener {
    final DispatchWebChromeClient owner;
    final JsResult result;

    JsAlertClickListener(DispatchWebChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Confirming is what unblocks the page's alert() call. Without it the script would stay
        // suspended.
        result.confirm();
    }
}
