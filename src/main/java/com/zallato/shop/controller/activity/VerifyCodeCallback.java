/*
 * Handles the code-verification reply on the registration screen. ToastHelper always gets the
 * response; on success a toast is shown, UserRegSetPasswordActivity is started with the entered
 * number as "phone", and this activity finishes.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class VerifyCodeCallback implements NetClient.ResultCallback {

	final UserRegisterActivity activity;
	
	VerifyCodeCallback(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResponse response) {
		ToastHelper.showMessage(response);
		if(response.isSuccess()){
			Toast toast=Toast. makeText(activity.getApplicationContext(), "验证码通过", Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast))
			{
				toast. show();
			}
			else
			{
				VdsAgent.showToast((Toast) toast);
			}
			Intent intent = new Intent(activity, UserRegSetPasswordActivity.class);
			intent.putExtra("phone", activity.phone.getText().toString());
			// Flags are carried over only when the incoming intent's flags equal exactly 3333; any
			// other value leaves the new intent with no flags set.
			if(activity.getIntent().getFlags() == 3333){
			    intent.setFlags(3333);
			}
			activity.startActivity(intent);
			activity.finish();
		}		
	}
	
}
