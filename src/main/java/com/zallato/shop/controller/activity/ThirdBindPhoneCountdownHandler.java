/*
 * Runs the resend countdown for the verification-code button on its handler's thread. Message 1001
 * announces the sent code, sets 60 seconds and starts ticking; each 1005 message takes off one
 * second and schedules the next. ThirdBindPhoneSmsCallback starts the same tick chain directly.
 */
package com.zallato.shop.controller.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class ThirdBindPhoneCountdownHandler extends Handler {
    final ThirdBindPhoneActivity activity;

    ThirdBindPhoneCountdownHandler(ThirdBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Starting from 60, the label runs from 59 down to 0 over 60 ticks; the tick after 0
        // restores the label and enables the button.
        if (msg.what == 1005) {
            // Ends the tick chain once the button reference is gone.
            if (this.activity.btnGetCode == null) {
                return;
            }
            if (this.activity.countdownSeconds >= 1) {
                this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
                this.activity.btnGetCode.setText("获取验证码(" + this.activity.countdownSeconds + ")");
                this.activity.countdownHandler.sendEmptyMessageDelayed(1005, 1000);
            } else {
                this.activity.countdownSeconds = 0;
                this.activity.btnGetCode.setText("获取验证码(60)");
                this.activity.btnGetCode.setEnabled(true);
            }
        }
        if (msg.what == 1001) {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), "已发送验证码", 0);
            if (toast instanceof Toast) {
                VdsAgent.showToast((Toast) toast);
            } else {
                toast.show();
            }
            this.activity.countdownSeconds = 60;
            this.activity.countdownHandler.sendEmptyMessage(1005);
        }
    }
}
