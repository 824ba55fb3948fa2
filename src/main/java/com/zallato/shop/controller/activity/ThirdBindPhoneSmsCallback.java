/*
 * Handles the reply to a verification-code request. It closes the progress dialog and then picks a
 * toast by result code. Code 0 shows the server's tag if there is one, 3 shows a fixed notice, and
 * 1 confirms the sending and starts the 60-second countdown; other codes show nothing.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class ThirdBindPhoneSmsCallback implements NetClient.ResultCallback {
    final ThirdBindPhoneActivity activity;

    ThirdBindPhoneSmsCallback(ThirdBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        if (response.getResult() == 0) {
            if (response.getTag() != null) {
                Toast toast = Toast.makeText(this.activity.getApplicationContext(), response.getTag(), 0);
                if (toast instanceof Toast) {
                    VdsAgent.showToast((Toast) toast);
                } else {
                    toast.show();
                }
            }
        }
        if (response.getResult() == 3) {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "当前网络不可用，请检查网络环境", 0);
            if (toast instanceof Toast) {
                VdsAgent.showToast((Toast) toast);
            } else {
                toast.show();
            }
        }
        if (response.getResult() == 1) {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "已发送验证码", 0);
            if (toast instanceof Toast) {
                VdsAgent.showToast((Toast) toast);
            } else {
                toast.show();
            }
            // Starts the countdown the same way as message 1001 in ThirdBindPhoneCountdownHandler:
            // 60 seconds, then an immediate 1005 tick that shows 59.
            this.activity.countdownSeconds = 60;
            this.activity.countdownHandler.sendEmptyMessage(1005);
        }
    }
}
