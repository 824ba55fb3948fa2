/*
 * Dialog button handler that reruns the order detail activity's postOrderAction. The dialog is not
 * dismissed here.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ReloadDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    ReloadDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        activity.postOrderAction();
    }

}
