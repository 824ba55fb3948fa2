/*
 * Handles the reply to the binding request that UserInfoHandler posts. ToastHelper always gets the
 * response, and on success the user info screen reloads its data.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class ThirdBindCallback implements NetClient.ResultCallback {

	final UserInfoHandler handler;
	
	ThirdBindCallback(UserInfoHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResult(ApiResponse response) {
		ToastHelper.showMessage(response);
		if(response.isSuccess()){
			handler.activity2.loadUserInfo();
		}
	}

}
