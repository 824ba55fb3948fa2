/*
 * Handles the reply to a name change from UserUpdateNameActivity. The response goes to
 * ToastHelper.showMessage in every case, and on success the activity closes.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.UserInfoUpdateEvent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import de.greenrobot.event.EventBus;

class UpdateNameCallback implements NetClient.ResultCallback {
    final UserUpdateNameActivity activity;

    UpdateNameCallback(UserUpdateNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        ToastHelper.showMessage(apiResponse);

        if (apiResponse.isSuccess()) {
            // This is posted on the default bus only on success, so subscribers to
            // UserInfoUpdateEvent hear of the change before the activity finishes.
            EventBus.getDefault().post(new UserInfoUpdateEvent());
            activity.finish();
        }
    }
}
