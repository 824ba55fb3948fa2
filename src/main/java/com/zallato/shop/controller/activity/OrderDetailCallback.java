/*
 * Handles the order detail reply. It closes the loading dialog, stores the detail on the activity
 * and redraws the screen.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.OrderDetail;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

class OrderDetailCallback implements NetClient.ObjectCallback<OrderDetail> {

    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(OrderDetail orderDetail, ApiResponse response) {
        activity.loadingDialog.dismiss();
        // The product click handlers later read their product list from this stored detail.
        activity.orderDetail = orderDetail;
        activity.refreshViews();
    }

    @Override
    public void onObjectError(ApiResponse response) {
        // On error the response tag text is shown, and any earlier detail stays stored.
        activity.loadingDialog.dismiss();
        ToastUtil2.show(activity, response.getTag());
    }

}
