/*
 * Handles the binding reply on the set-password screen. ToastHelper always gets the response; on
 * success a confirmation toast is shown, DesktopActivity is started with extra "jump" set to 3,
 * and this activity finishes.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class RegSetPasswordBindCallback implements NetClient.ResultCallback {

	final UserRegSetPasswordActivity activity;
	
	RegSetPasswordBindCallback(UserRegSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResponse response) {
		ToastHelper.showMessage(response);
		if(response.isSuccess()){
			Toast toast=Toast. makeText(activity.getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast))
			{
				toast. show();
			}
			else
			{
				VdsAgent.showToast((Toast) toast);
			}
			Intent intent = new Intent();
			// NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
			// Back from the desktop does not lead back into the registration screens.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("jump", 3);
			intent.setClass(activity, DesktopActivity.class);
			activity.startActivity(intent);
		    activity.finish();
		}
	}
}
