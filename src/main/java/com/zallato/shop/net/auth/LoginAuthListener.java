/*
 * Handles the result of a third-party login authorization and reports it to a ToastHandler. On
 * completion, the platform's user id is stored in the handler's params under "openid", and a
 * success or failure message is sent. Error and cancel each show a toast and send MSG_AUTH_FAILED.
 */
package com.zallato.shop.net.auth;

import android.app.Activity;

import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginAuthListener implements UMAuthListener {

	public static final int MSG_AUTH_SUCCESS = 0x1F3;
	/**
	 * Same value as UserInfoAuthListener.MSG_INFO_FAILED, so a handler receiving 0xE1 cannot tell
	 * which listener sent it.
	 */
	public static final int MSG_AUTH_FAILED = 0xE1;

	ToastHandler handler;
	Activity activity;

	public LoginAuthListener(ToastHandler th,Activity activity) {
		this.handler = th;
		this.activity = activity;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		Boolean flag = true;
		// Sent before any platform is examined, so the handler receives it on success and on
		// failure alike.
		this.handler.sendEmptyMessage(666);

		LogUtil.error("platform", platform.toString());

		if(platform==SHARE_MEDIA.QQ){
			//授权成功后将第三方用户数据转换为用户可用账号，这里使用openid来替换
			LogUtil.error("platform", "qq");
			try {
				// A missing "openid" key makes get return null and toString throw, which lands in
				// the catch; flag then suppresses the success message.
				this.handler.params.put("openid", data.get("openid").toString());
			} catch (Exception e) {
				ToastUtil.show(activity, "授权失败");
				flag = false;
				handler.sendEmptyMessage(0xE1);
			}
		}

		if(platform==SHARE_MEDIA.WEIXIN){
			LogUtil.error("platform", "weixin");
			// only the keys are logged, the values hold access tokens
			LogUtil.error("weixin map1",data.keySet().toString());
			try {
				this.handler.params.put("openid", data.get("openid").toString());
			} catch (Exception e) {
				ToastUtil.show(activity, "授权失败");
				flag = false;
				handler.sendEmptyMessage(0xE1);
			}

		}

		if(platform==SHARE_MEDIA.SINA){
			LogUtil.error("platform", "sina");
			// only the keys are logged, the values hold access tokens
			LogUtil.error("sina map1",data.keySet().toString());
			try {
				// Sina's id is read from "uid" but stored under the same "openid" key, so
				// consumers read one key for all three platforms.
				this.handler.params.put("openid", data.get("uid").toString());
			} catch (Exception e) {
				ToastUtil.show(activity, "授权失败");
				flag = false;
				handler.sendEmptyMessage(0xE1);
			}

		}

		// For a platform other than QQ, WeChat or Sina, flag stays true, so success is sent with
		// no openid stored.
		if(flag)
		handler.sendEmptyMessage(MSG_AUTH_SUCCESS);


	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
		ToastUtil.show(activity, "授权错误");
		this.handler.params.put("tag", "授权失败");
		this.handler.sendEmptyMessage(MSG_AUTH_FAILED);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		ToastUtil.show(activity, "授权失败");
		this.handler.sendEmptyMessage(MSG_AUTH_FAILED);
	}

}
