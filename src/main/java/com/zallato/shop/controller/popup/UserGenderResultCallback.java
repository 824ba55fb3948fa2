/*
 * Handles the server reply for a gender change. The response message is always shown as a toast,
 * and only a successful reply posts a UserInfoUpdateEvent on the default EventBus for its
 * subscribers.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.model.UserInfoUpdateEvent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import de.greenrobot.event.EventBus;

class UserGenderResultCallback implements NetClient.ResultCallback {
    final UserGenderPopupWin win;

    UserGenderResultCallback(UserGenderPopupWin win) {
        this.win = win;
    }

    @Override
    public void onResult(ApiResponse response) {
        ToastHelper.showMessage(response);
        if (response.isSuccess()) {
            EventBus.getDefault().post(new UserInfoUpdateEvent());
        }
    }
}
