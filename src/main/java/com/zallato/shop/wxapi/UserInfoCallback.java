/*
 * Last step of the login chain, reaching the activity through the token callback. A response body
 * goes to parseUserInfo. A failed request posts a failed WXEvent and closes the activity.
 */
package com.zallato.shop.wxapi;

import com.zallato.shop.model.WXEvent;

import de.greenrobot.event.EventBus;

class UserInfoCallback implements WXEntryActivity.RequestCallback {

	final TokenCallback tokenCallback;

	UserInfoCallback(TokenCallback tokenCallback) {
		this.tokenCallback = tokenCallback;
	}

	@Override
	public void onSuccess(String result) {
		tokenCallback.activity.parseUserInfo(result);
	}

	@Override
	public void onFailure(Exception e) {
		WXEvent event = new WXEvent(false);
		EventBus eventBus = EventBus.getDefault();
		eventBus.post(event);
		tokenCallback.activity.finish();
	}

}
