/*
 * Handles the reply to the password-reset code request. It re-enables the get-code button and
 * shows the server's message; on success it also toasts that the code was sent and starts a
 * 60-second countdown.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class RetrievePasswordSendCodeCallback implements NetClient.ResultCallback {
    final UserRetrievePassWordActivity activity;

    RetrievePasswordSendCodeCallback(UserRetrievePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        // The button is re-enabled on every reply, so after a failure the user can ask for a code
        // again at once.
        activity.btnGetmsgcode.setEnabled(true);
        ToastHelper.showMessage(apiResponse);
        if (apiResponse.isSuccess()) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "已发送验证码", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // The seconds must be set before the message is sent, so the countdown handler starts
            // from 60.
            activity.countdownHandler.secondsLeft = 60;
            activity.countdownHandler.sendEmptyMessage(1005);
        }
    }
}
