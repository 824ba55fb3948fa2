/*
 * Fills the user info screen once the profile arrives. It stores the UserInfo on the activity,
 * then sets the avatar, name, email and gender labels, masks the phone number, and records bound
 * flags and labels for the three linked accounts before enabling their buttons. Load errors only
 * go to ToastHelper.
 */
package com.zallato.shop.controller.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zallato.shop.model.UserInfo;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class UserInfoLoadCallback implements NetClient.ObjectCallback<UserInfo> {

	final UserInfoActivty activity;
	
	UserInfoLoadCallback(UserInfoActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onObject(UserInfo userInfo, ApiResponse response) {
		activity.userInfo = userInfo;
		activity.btnHeadImage.setImageURI(Uri.parse(userInfo.getImg_name()));
		activity.infoUsername.setText(userInfo.getUsername());
		activity.tvEmail.setText(userInfo.getEmail());
		// Gender 0 and 1 map to the two labels; any other value shows "未填".
		if(userInfo.getGender() == 0){
			activity.tvGender.setText("男");
		}else if(userInfo.getGender() == 1){
			activity.tvGender.setText("女");
		}else{
			activity.tvGender.setText("未填");
		}

		String phone = "手机未绑定";
		// The label starts as the not-bound text, and the change-password button is hidden until a
		// phone number is found.
		activity.btnUserInfoChangePassword.setVisibility(View.GONE);
		try {
			String number = userInfo.getPhone();
			// Keeps the first three characters and everything from index 7 on, e.g. "12345678901"
			// becomes "123****8901". A number shorter than seven characters throws, and the catch
			// then leaves the default label, the hidden button and phoneBound as they were.
			if (!TextUtils.isEmpty(number)) { 
				// hide the middle digits of the phone number
				phone = number.substring(0, 3) + "****" + number.substring(7, number.length()); 
				activity.phoneBound = true;
				activity.btnUserInfoChangePassword.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {}
		activity.tvPhone.setText(phone);
		// Each linked-account field counts any nonzero value as bound.
		if (userInfo.getQq() == 0) {
			activity.tvQq.setText("未绑定");
			activity.qqBound = false;
		} else {
			activity.tvQq.setText("已绑定");
			activity.qqBound = true;
		}
		if (userInfo.getWechat() == 0) {
			activity.tvWechat.setText("未绑定");
			activity.weixinBound = false;
		} else {
			activity.tvWechat.setText("已绑定");
			activity.weixinBound = true;
		}
		if (userInfo.getTwitter() == 0) {
			activity.tvTwitter.setText("未绑定");
			activity.weiboBound = false;
		} else {
			activity.tvTwitter.setText("已绑定");
			activity.weiboBound = true;
		}
		
		// The buttons are enabled here, after the bound flags above have been set.
		activity.btnPhoneNumber.setEnabled(true);
		activity.btnUserInfoQQ.setEnabled(true);
		activity.btnUserInfoWeixin.setEnabled(true);
		activity.btnUserInfoWeibo.setEnabled(true);
	}

	@Override
	public void onObjectError(ApiResponse response) {
		ToastHelper.showMessage(response);
	}
}
