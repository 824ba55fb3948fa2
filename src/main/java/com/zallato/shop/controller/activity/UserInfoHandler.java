/*
 * Dispatches messages for the user info screen on top of ToastHandler, holding the typed
 * UserInfoActivty as activity2. Message 222 toasts the "tag" entry of params. Message 499 calls
 * the activity's shareApi.getPlatformInfo with its shareMedia and dataListener. Message 500 posts
 * the stored third-party account to THIRD_LOGIN_BINDING_URL, and ThirdBindCallback handles the
 * reply. Other codes are ignored.
 */
package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;
import java.util.Map;

class UserInfoHandler extends ToastHandler {

	public static final int MSG_LOAD_INFO = 0xE1;
	final UserInfoActivty activity2;
	
    UserInfoHandler(UserInfoActivty activity2, Activity activity) {
		super(activity);
		this.activity2 = activity2;
	}
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 222:
        	Toast toast=Toast. makeText(activity2.getApplicationContext(), params.get("tag").toString(), Toast.LENGTH_SHORT);
        	if(!(toast instanceof Toast))
        	{
        		toast. show();
        	}
        	else
        	{
        		VdsAgent.showToast((Toast) toast);
        	}
        	break;

        case 499:
        	activity2.shareApi.getPlatformInfo(activity2, activity2.shareMedia, activity2.dataListener);
        	break;

        case 500:
        	// A ThirdUserInfo must already be stored under "EXTRA_THIRDINFO" in the activity's
        	// handler params when message 500 arrives; a missing entry leaves t null, and the
        	// first getter call throws.
        	ThirdUserInfo t = (ThirdUserInfo)activity2.handler.params.get("EXTRA_THIRDINFO");
        	HashMap<String, String> map = new HashMap<String, String>();
			map.put("uid", t.getUid());
			map.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
			map.put("type", t.getType() + ""); 
			map.put("userName", t.getUserName());
			map.put("head_url", t.getAvatar());
			NetClient.postResult(ApiUrls.THIRD_LOGIN_BINDING_URL, map, new ThirdBindCallback(this));
        	break;

        default:
        	break;
        }
    }
}
