/*
 * Handles the dialog's button for an order row. It shows the adapter's helper, then posts the
 * order id with status 3 to the order status URL. ReceiptRequestCallback receives the reply and
 * dismisses the helper.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.dialog.CommonDialog;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

class ReceiptDialogListener implements CommonDialog.OnButtonClickListener {
  final OrderListAdapter.ViewHolder holder;

  ReceiptDialogListener(OrderListAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View v, CommonDialog dialog) {
    holder.adapter.helper.show();
    HashMap<String, String> map = new HashMap<>();
    map.put("order_id", holder.getData().getOrder_id());
    map.put("status", "3");
    NetClient.postResult(ApiUrls.UPDATE_ORDER_STATUS_URL, map, new ReceiptRequestCallback(this));
  }
}
