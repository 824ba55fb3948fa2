/*
 * Handles the server's reply to a password change request by clearing the screen's pending call
 * and passing the response to ToastHelper, whatever the outcome.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.zallato.shop.model.UserInfoUpdateEvent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import de.greenrobot.event.EventBus;

class ChangePwdCallback implements NetClient.ResultCallback {
  final UserChangePassWordActivty activity;

  ChangePwdCallback(UserChangePassWordActivty activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    // The request is over: the screen may submit again (after a refusal, with other values).
    activity.pendingCall = null;
    ToastHelper.showMessage(response);
    // Only on success does it show a confirmation toast, post a UserInfoUpdateEvent on the default
    // EventBus for subscribers to refresh, and finish the activity; on failure the screen stays
    // open.
    if(response.isSuccess()) {
                    Toast.makeText(activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new UserInfoUpdateEvent());
                    activity.finish();
                }
  }
}
