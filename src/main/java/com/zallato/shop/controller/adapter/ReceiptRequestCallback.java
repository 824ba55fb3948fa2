/*
 * Handles the order status reply. The helper shown by ReceiptDialogListener is dismissed whatever
 * the outcome, and the response message is shown. On success a fixed toast appears and the order
 * object is posted on the default EventBus.
 */
package com.zallato.shop.controller.adapter;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

class ReceiptRequestCallback implements NetClient.ResultCallback {
  final ReceiptDialogListener listener;

  ReceiptRequestCallback(ReceiptDialogListener listener) {
    this.listener = listener;
  }

  @Override public void onResult(ApiResponse response) {
    listener.holder.adapter.helper.dismiss();
    ToastHelper.showMessage(response);
    if (response.isSuccess()) {
      ToastUtil2.show(listener.holder.adapter.context, "成功收货");
      EventBus.getDefault().post(listener.holder.getData());
    }
  }
}
