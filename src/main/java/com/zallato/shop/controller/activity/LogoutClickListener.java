/*
 * Logs the user out on click. It clears the Unicorn user info, posts a logout request with the
 * current uid, runs the app-wide logout and closes the settings screen without waiting for the
 * reply.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.unicorn.api.Unicorn;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

class LogoutClickListener implements View.OnClickListener {
    final MySystemSettingsActivity activity;

    LogoutClickListener(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Unicorn.setUserInfo(null);
        // The uid is read before MyApplication.logout() runs below, so the request carries the
        // user who is being logged out.
        String userId = MyApplication.getInstance().getLoginUser().getUid();
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userId);
        NetClient.postResult(ApiUrls.EXIT_LOGIN_URL, params, new LogoutCallback(this));
        MyApplication.getInstance().logout();
        activity.finish();
    }
}
