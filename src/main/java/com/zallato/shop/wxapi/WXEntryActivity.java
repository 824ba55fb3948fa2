/*
 * Receives results from the WeChat SDK: onCreate hands the launching intent to the app's shared
 * API object, which calls back onReq or onResp. A share result shows a toast and closes the
 * activity. A successful login starts a chain on background threads: TokenCallback exchanges the
 * code for a token, UserInfoCallback uses the token to fetch the profile, and parseUserInfo posts
 * a WXEvent carrying a ThirdUserInfo and finishes. Every other result and every failure posts
 * WXEvent(false) and finishes. accessToken, openId and userInfoUrl are package fields that the
 * callbacks read and write from those threads.
 */
package com.zallato.shop.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.model.WXEvent;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * APPID, SECRET and CODE are replaced in onResp with URL-encoded values.
	 */
	public static String accessTokenUrlTemplate = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
	public static String userInfoUrlTemplate = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

	private String authCode = "";
	
	String userInfoUrl = "";
	
	String openId = "";
	
	String accessToken = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only OK, cancel and sent-failed show a toast; any other share code closes silently.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				ToastUtil.show(MyApplication.appContext, "分享成功");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtil.show(MyApplication.appContext, "分享取消");
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				ToastUtil.show(MyApplication.appContext, "分享失败");
				break;
			}
			finish();
		} else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			switch(resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// The cast holds because the type was checked to be a login response.
				String code = ((SendAuth.Resp)resp).code;
				String accessTokenUrl = accessTokenUrlTemplate.replace("APPID", urlEncode("YOUR_WX_APP_ID"));
				accessTokenUrl = accessTokenUrl.replace("SECRET", urlEncode("YOUR_WX_APP_SECRET"));
				accessTokenUrl = accessTokenUrl.replace("CODE", urlEncode(code));
				HttpHelper.execute(accessTokenUrl, new TokenCallback(this));
				break;
			// Any login code other than OK, such as a user cancel, ends the flow as a failure.
			default:
				EventBus.getDefault().post(new WXEvent(false));
				finish();
				break;
			}
		} else {
			EventBus.getDefault().post(new WXEvent(false));
			finish();
		}
	}
	
	public static String buildUserInfoUrl(String accessToken, String openId) {
		String url = userInfoUrlTemplate.replace("ACCESS_TOKEN", urlEncode(accessToken));
		url = url.replace("OPENID", urlEncode(openId));
		return url;
	}

	/**
	 * Encodes as a form value, so a space becomes a plus: a b gives a+b. If encoding throws, the
	 * input is returned unchanged.
	 */
	public static String urlEncode(String url) {
		try {
			url = URLEncoder.encode(url, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}
	
	public static class HttpHelper {

		/**
		 * Each call starts a new thread, and the callback runs on it, not on the main thread.
		 */
		public static void execute(String url, WXEntryActivity.RequestCallback callback) {
			Runnable r = new HttpGetTask(url, callback);
			Thread thread = new Thread(r);
			thread.start();
		}
		
	}
	
	/**
	 * getString throws on a missing key, so expires_in, refresh_token and scope must also be
	 * present. Otherwise the whole parse fails, posting failure and finishing.
	 */
	final void parseAccessToken(String result) {
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			accessToken = json.getString("access_token");
			String expires_in = json.getString("expires_in");
			String refresh_token = json.getString("refresh_token");
			openId = json.getString("openid");
			String scope = json.getString("scope");
		} catch (JSONException e) {
			EventBus.getDefault().post(new WXEvent(false));
			finish();
			e.printStackTrace();
		}
	}
	
	final void parseUserInfo(String result) {
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			String uid = json.getString("openid");
			String userName = json.getString("nickname");
			String gender = json.getString("sex");
			String province = json.getString("province");
			String city = json.getString("city");
			String country = json.getString("country");
			String avatar = json.getString("headimgurl");
			// unionid is the only optional key; each getString above fails the whole parse if its
			// key is missing.
			String unionid = json.optString("unionid");
			
			ThirdUserInfo userInfo = new ThirdUserInfo();
			userInfo.setUserName(userName);
			userInfo.setUid(uid);
			userInfo.setAvatar(avatar);
			userInfo.setUserGender(NumberUtils.parseIntSafe(gender));
			userInfo.setType(2);
			
			WXEvent event = new WXEvent(userInfo, true);
			EventBus eventBus = EventBus.getDefault();
			eventBus.post(event);
			finish();
		} catch (JSONException e) {
			EventBus.getDefault().post(new WXEvent(false));
			finish();
			e.printStackTrace();
		}
	}
	
	public interface RequestCallback {
		void onSuccess(String result);
		void onFailure(Exception e);
	};
	
}
