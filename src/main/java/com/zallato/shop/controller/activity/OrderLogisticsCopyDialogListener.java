/*
 * Handles a click on a logistics-screen dialog by copying the tracking number shown in
 * logisticsOrderNumber to the clipboard and confirming with a short toast.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.util.ToastUtil;

class OrderLogisticsCopyDialogListener implements DialogInterface.OnClickListener {
  final OrderLogisticsActivity activity;

  OrderLogisticsCopyDialogListener(OrderLogisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int pos) {
    // Reports the dialog click to the analytics agent before doing the work.
    VdsAgent.onClick(this, dialog, pos);
    // The text is read at click time, so the copy picks up whatever number
    // OrderLogisticsQueryCallback last placed in the view.
    OrderLogisticsActivity.copyToClipboard(activity.logisticsOrderNumber.getText().toString(),
        activity.getBaseContext());
    ToastUtil.show(activity.getBaseContext(), "复制成功！");
  }
}
