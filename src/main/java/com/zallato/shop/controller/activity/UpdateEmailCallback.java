/*
 * Handles the reply to an email update. The server's message is always shown; only on success does
 * a UserInfoUpdateEvent go out on the default EventBus before the screen closes, so subscribers
 * can reload the user info.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.UserInfoUpdateEvent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import de.greenrobot.event.EventBus;

class UpdateEmailCallback implements NetClient.ResultCallback {
    final UpdateEmailActivity activity;

    UpdateEmailCallback(UpdateEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        ToastHelper.showMessage(response);
        if (response.isSuccess()) {
            EventBus.getDefault().post(new UserInfoUpdateEvent());
            this.activity.finish();
        }
    }
}
