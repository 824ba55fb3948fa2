/*
 * Handles the reply to submitting an order review from the comment screen.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Order;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

class OrderCommentCallback implements NetClient.ResultCallback {

    final OrderCommentActivity activity;

    OrderCommentCallback(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.isSuccess()) {
            // On success, two events go out on the default EventBus before the toast and finish:
            // the reviewed order, then a blank Order. On failure the response tag text is shown
            // and the screen stays open.
            EventBus.getDefault().post(activity.commentOrder);
            EventBus.getDefault().post(new Order());
            ToastUtil2.show(activity, "成功评价");
            activity.finish();
        } else {
            ToastUtil2.show(activity, response.getTag());
        }
    }

}
