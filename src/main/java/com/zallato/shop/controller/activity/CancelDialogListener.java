/*
 * Dialog button handler for the order detail screen. It reports the click to the GrowingIO agent
 * and then only dismisses the dialog, without calling into the held activity.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    CancelDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
    }

}
