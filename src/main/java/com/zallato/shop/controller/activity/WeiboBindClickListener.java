/*
 * On click, posts an unbinding request with the logged-in user's id and type "3" to
 * THIRD_LOGIN_UNBINDING_URL, while the sibling QQ and Weixin listeners send "1" and "2". The
 * loading dialog is shown before the post, and WeiboBindCallback dismisses it when the reply
 * arrives.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;
import java.util.Map;

class WeiboBindClickListener implements View.OnClickListener {

	final UserInfoActivty activity;
	
	WeiboBindClickListener(UserInfoActivty activity) {
		this.activity = activity;
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
		map.put("type", "3");
		activity.loadingDialog.show();
		NetClient.postResult(ApiUrls.THIRD_LOGIN_UNBINDING_URL, map, new WeiboBindCallback(this));
	}

}
