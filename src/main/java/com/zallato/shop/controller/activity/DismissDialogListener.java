/*
 * Dialog button handler for the order detail screen. It reports the click to the GrowingIO agent
 * and then only dismisses the dialog, leaving the held activity untouched.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    DismissDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
    }

}
