/*
 * Handles the reply to an order action on the detail screen. It closes the loading dialog and
 * shows the response tag for both success and failure.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

class OrderDetailResultCallback implements NetClient.ResultCallback {

    final OrderDetailActivity activity;

    OrderDetailResultCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        activity.loadingDialog.dismiss();
        ToastUtil2.show(activity, response.getTag());
        if (response.isSuccess()) {
            Intent intent = new Intent(activity, OrderListActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, including this
            // detail screen. The order list therefore starts alone and Back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

}
