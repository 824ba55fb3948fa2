/*
 * Handles the send-code reply on the registration screen. The get-code button is re-enabled
 * whatever the outcome. On success a toast is shown and the countdown starts: secondsLeft is set
 * to 60 and message 1005 goes to the activity's countdownHandler. On failure the server tag is
 * toasted.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

class SendCodeCallback implements NetClient.ResultCallback {

	final UserRegisterActivity activity;
	
	SendCodeCallback(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResponse response) {
		activity.btnGetmsgcode.setEnabled(true);
		if (response.isSuccess())
		{
			Toast toast=Toast. makeText(activity.getApplicationContext(), "已发送验证码", Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast))
			{
				toast. show();
			}
			else
			{
				VdsAgent.showToast((Toast) toast);
			}
			// secondsLeft must be set before the message is sent, so the handler starts counting
			// from 60.
			activity.countdownHandler.secondsLeft = 60;
			activity.countdownHandler.sendEmptyMessage(1005);
		} else {
			ToastUtil2.show(activity, response.getTag() + "");
		}		
	}
	
}
