/*
 * Handles the reply to deleting an order from the order detail screen. The loading dialog closes
 * whatever the outcome.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Order;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

class OrderDeleteCallback implements NetClient.ResultCallback {

    final OrderDetailActivity activity;

    OrderDeleteCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        activity.loadingDialog.dismiss();
        if (response.isSuccess()) {
            // 提示，finish
            ToastUtil2.show(activity, "删除成功");
            // On success, an Order carrying only the deleted order's id is posted on the default
            // EventBus before the screen finishes. On failure the response tag is shown and the
            // screen stays open.
            Order order = new Order();
            order.setOrder_id(activity.orderId);
            EventBus.getDefault().post(order);
            activity.finish();
        } else {
            ToastUtil2.show(activity, response.getTag());
        }
    }

}
