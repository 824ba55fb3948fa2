/*
 * Handles the access-token response. The activity parses the body into accessToken and openId, and
 * the user-info URL is built from them. A second request then starts with a UserInfoCallback
 * chained to this one. On failure it posts a failed WXEvent and closes the activity.
 */
package com.zallato.shop.wxapi;

import com.zallato.shop.model.WXEvent;

import de.greenrobot.event.EventBus;

class TokenCallback implements WXEntryActivity.RequestCallback {

	final WXEntryActivity activity;
	
	TokenCallback(WXEntryActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onSuccess(String result) {
    	activity.parseAccessToken(result);
    	activity.userInfoUrl = WXEntryActivity.buildUserInfoUrl(activity.accessToken, activity.openId);
    	WXEntryActivity.HttpHelper.execute(activity.userInfoUrl, new UserInfoCallback(this));
    }
    
    @Override
    public void onFailure(Exception e) {
    	WXEvent event = new WXEvent(false);
		EventBus eventBus = EventBus.getDefault();
		eventBus.post(event);
		activity.finish();
    }
}
