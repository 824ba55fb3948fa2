/*
 * Handles the reply to an avatar upload. It always dismisses the loading dialog first; on success
 * it reloads the user info, posts a UserEvent(1) on the default EventBus and toasts completion,
 * otherwise it toasts the failure text.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.UserEvent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

class AvatarUploadCallback implements NetClient.ResultCallback {

	final UserInfoActivty activity;
	
	AvatarUploadCallback(UserInfoActivty activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(ApiResponse response) {
		activity.loadingDialog.dismiss();
		if (response.isSuccess()) {
			activity.loadUserInfo();
			EventBus.getDefault().post(new UserEvent(1));
			ToastUtil2.show(activity, "图片上传完成");
		} else {
			ToastUtil2.show(activity, "上传图片失败");
		}
	}

}
