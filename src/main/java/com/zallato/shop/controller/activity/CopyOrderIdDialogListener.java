/*
 * Dialog button handler that copies the order id text shown on the order detail screen to the
 * clipboard. It then shows a "copied successfully" toast.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.util.ToastUtil;

class CopyOrderIdDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    CopyOrderIdDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The text is read when the button is pressed, not when the listener is built, so it
        // matches what is currently displayed. The base context is used for both the clipboard and
        // the toast.
        OrderDetailActivity.copyToClipboard(activity.txt_orderid.getText().toString(), activity.getBaseContext());
        ToastUtil.show(activity.getBaseContext(), "复制成功！");
    }

}
