package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

/**
 * Handles the send-code reply and starts the resend countdown on success.
 */
class LoginSendCodeCallback implements NetClient.ResultCallback {
    final LoginActivity activity;

    LoginSendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse resp) {
        // The dialog may not exist, so it is null-checked before dismissing.
        if(activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
        }
        ToastHelper.showMessage(resp);
        if (resp.isSuccess()) {
            Toast.makeText(activity.getApplicationContext(), "已发送验证码", Toast.LENGTH_SHORT).show();
            // The countdown starts at 60 seconds, and the handler message 1005 drives each tick.
            activity.countdownSeconds = 60;
            //开始倒计时
            activity.handler.sendEmptyMessage(1005);
        } else {
            // No code was sent: the button and counter set before the request are reset, so the
            // user can ask again.
            activity.countdownSeconds = 0;
            activity.btnGetCode.setEnabled(true);
        }
    }
}
