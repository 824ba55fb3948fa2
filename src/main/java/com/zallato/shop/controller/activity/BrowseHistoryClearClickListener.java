/*
 * Sends the clear-all browse history request for the logged-in user when its view is clicked,
 * unless the activity already has a request pending, in which case it only shows a connecting
 * toast.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

class BrowseHistoryClearClickListener implements View.OnClickListener {
    final MyBrowseHistoryActivity activity;

    BrowseHistoryClearClickListener(
        MyBrowseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        // The callbacks reset activity.request to null when a reply arrives, so taps here start no
        // second request until the first one finishes.
        if (activity.request != null) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "连接中...", Toast.LENGTH_SHORT);
            // A non-null Toast always passes this instanceof test, so the toast is shown through
            // VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
            return;
        }
        activity.request = NetClient.postResult(ApiUrls.DEL_ALL_BROWSE_URL, params, new BrowseHistoryClearCallback(this));
    }
}
