/*
 * Sets the home screen's unread-message badge from the three counts the server returns, and hides
 * the badge when the request fails.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.MessageState;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class HomeMessageStateCallback implements NetClient.ObjectCallback<MessageState> {
  final HomeActivity activity;

  HomeMessageStateCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onObject(MessageState data, ApiResponse apiResponse) {
    // For example, counts of 3, 0 and 120 add up to 123, which is above 99, so the badge shows
    // "..." instead of the number; a total of zero hides the badge.
    int amount = data.getNoticeNum() + data.getConsumeNum() + data.getLogistNum()
        + 0;
    if (amount > 0) {
      activity.msgNoreadCount.setVisibility(View.VISIBLE);
      activity.msgNoreadCount.setText(amount > 99 ? "..." : (amount + ""));
    } else {
      activity.msgNoreadCount.setVisibility(View.GONE);
    }
  }

  @Override public void onObjectError(ApiResponse apiResponse) {
    activity.msgNoreadCount.setVisibility(View.GONE);
  }
}
