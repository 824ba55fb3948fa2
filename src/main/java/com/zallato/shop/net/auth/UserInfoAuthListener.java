/*
 * Turns a third-party platform's user profile map into a ThirdUserInfo and hands it to a
 * ToastHandler. On completion the object is filled per platform, stored in the handler's params
 * under EXTRA_THIRD_INFO_KEY, and MSG_INFO_SUCCESS is sent. An exception while reading the map, or
 * an error or cancel callback, shows a toast and sends MSG_INFO_FAILED.
 */
package com.zallato.shop.net.auth;

import android.app.Activity;

import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserInfoAuthListener implements UMAuthListener {

	public static final String EXTRA_THIRD_INFO_KEY = "EXTRA_THIRDINFO";
	
	public static final int MSG_INFO_SUCCESS = 0x1F4;
	public static final int MSG_INFO_FAILED = 0xE1;

	ToastHandler handler;
	Activity activity;

	public UserInfoAuthListener(ToastHandler th,Activity activity) {
		this.handler = th;
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		
		ThirdUserInfo userInfo = new ThirdUserInfo();

		// Each data.get(...).toString() throws on a missing key, so one absent field skips both
		// the put and the success message and falls to the catch; the partly filled userInfo is
		// dropped.
		try {
			// only the keys are logged, the values hold access tokens
			LogUtil.error("info", data.keySet().toString());

			if(platform==SHARE_MEDIA.QQ){
				LogUtil.error("platform", "qq");
				userInfo.setUid(data.get("openid").toString());
				// Type codes used here are 1 for QQ, 2 for WeChat and 3 for Sina.
				userInfo.setType(1);
				userInfo.setAvatar(data.get("profile_image_url").toString());
				userInfo.setUserName(data.get("screen_name").toString());
				// Gender is 0 when QQ reports "男" and 1 otherwise; WeChat and Sina instead compare
				// their own field to "1".
				if(data.get("gender").toString().equals("男"))
					userInfo.setUserGender(0);
				else
					userInfo.setUserGender(1);
				handler.params.put(EXTRA_THIRD_INFO_KEY, userInfo);
				handler.sendEmptyMessage(MSG_INFO_SUCCESS);
			}

			if(platform==SHARE_MEDIA.WEIXIN){
				LogUtil.error("platform", "weixin");
				userInfo.setUid(data.get("openid").toString());
				userInfo.setType(2);
				userInfo.setAvatar(data.get("headimgurl").toString());
				userInfo.setUserName(data.get("nickname").toString());
				if(data.get("sex").toString().equals("1"))
					userInfo.setUserGender(0);
				else
					userInfo.setUserGender(1);
				handler.params.put(EXTRA_THIRD_INFO_KEY, userInfo);
				handler.sendEmptyMessage(MSG_INFO_SUCCESS);
			}

			// Sina's id is read from "uid" rather than "openid"; a platform outside these three
			// sends no message at all.
			if(platform==SHARE_MEDIA.SINA){
				LogUtil.error("platform", "sina");
				userInfo.setUid(data.get("uid").toString());
				userInfo.setType(3);
				userInfo.setAvatar(data.get("profile_image_url").toString());
				userInfo.setUserName(data.get("screen_name").toString());
				if(data.get("gender").toString().equals("1"))
					userInfo.setUserGender(0);
				else
					userInfo.setUserGender(1);
				handler.params.put(EXTRA_THIRD_INFO_KEY, userInfo);
				handler.sendEmptyMessage(MSG_INFO_SUCCESS);
			}

		} catch (Exception e) {
			ToastUtil.show(activity, "获取第三方数据失败");
			handler.sendEmptyMessage(MSG_INFO_FAILED);
			LogUtil.error("UMAuthListener_GetInfo", e.toString());
		}

	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
		ToastUtil.show(activity, "获取第三方数据失败");
		handler.sendEmptyMessage(MSG_INFO_FAILED);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		ToastUtil.show(activity, "获取第三方数据失败");
		handler.sendEmptyMessage(MSG_INFO_FAILED);
	}

}
