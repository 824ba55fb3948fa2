/*
 * Handles the registration reply on the set-password screen. ToastHelper always gets the response.
 * On success a toast is shown, then "uid" is read from the JSON in the response data, and a new
 * User holding only that id becomes the application's login user.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import org.json.JSONObject;

class RegSetPasswordRegisterCallback implements NetClient.ResultCallback {

	final UserRegSetPasswordActivity activity;
	
	RegSetPasswordRegisterCallback(UserRegSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ApiResponse response) {
		ToastHelper.showMessage(response);
		if(response.isSuccess()){
			Toast toast=Toast. makeText(activity.getApplicationContext(), "注册成功", Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast))
			{
				toast. show();
			}
			else
			{
				VdsAgent.showToast((Toast) toast);
			}
			// Any exception in this block, such as data that is not a JSON object or has no "uid",
			// is caught and ignored. In that case no login user is set and nothing further is
			// shown.
			try {
				User user = new User();
				user.setUid(new JSONObject(response.getData()).getString("uid"));
				Toast toast1=Toast. makeText(activity.getApplicationContext(), "注册成功", Toast.LENGTH_SHORT);
				if(!(toast1 instanceof Toast))
				{
					toast1. show();
				}
				else
				{
					VdsAgent.showToast((Toast) toast1);
				}
				MyApplication.getInstance().setLoginUser(user);
			} catch (Exception e) {
			}
		}
	}
	
}
