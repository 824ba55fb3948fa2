/*
 * Sets the three unread badges tvNumNotification, tvNumPay and tvNumLogistics from one
 * MessageState response, each by the same rule.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.MessageState;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class MessageStateCallback implements NetClient.ObjectCallback<MessageState> {
    final MessageActivity activity;

    MessageStateCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(MessageState messageState, ApiResponse response) {
        // A count of zero or less hides the badge. Counts up to 99 show as the number and larger
        // counts show "...": 5 shows 5, and 100 shows "...".
        if (messageState.getNoticeNum()>0) {
            activity.tvNumNotification.setText(messageState.getNoticeNum()>99? "...":messageState.getNoticeNum()+"");
            activity.tvNumNotification.setVisibility(View.VISIBLE);
        } else {
            activity.tvNumNotification.setVisibility(View.GONE);
        }

        if (messageState.getConsumeNum()>0) {
            activity.tvNumPay.setText(messageState.getConsumeNum()>99? "...":messageState.getConsumeNum()+"");
            activity.tvNumPay.setVisibility(View.VISIBLE);
        } else {
            activity.tvNumPay.setVisibility(View.GONE);
        }

        if (messageState.getLogistNum()>0) {
            activity.tvNumLogistics.setText(messageState.getLogistNum()>99? "...":messageState.getLogistNum()+"");
            activity.tvNumLogistics.setVisibility(View.VISIBLE);
        } else {
            activity.tvNumLogistics.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are ignored, so the badges keep whatever they last showed.
     */
    @Override
    public void onObjectError(ApiResponse response) {
    }
}
