/*
 * Acts on a network check result for the common web screen. On HTTP 200 it loads the page and
 * reveals the WebView a second later; otherwise it shows the timeout view and a toast.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.util.HttpHelper;

import java.net.HttpURLConnection;

class CommonWebNetworkCallback implements HttpHelper.NetworkStatusListener {

    final CommonWebActivity activity;

    CommonWebNetworkCallback(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code) {
        // Any other code is treated as a timeout, redirects and server errors included.
        if (code == HttpURLConnection.HTTP_OK) {
            activity.webview.loadUrl(activity.url);
            // Posted on the activity's handler, so CommonWebShowRunnable makes the WebView visible
            // about 1000 ms after loading starts.
            activity.handler.postDelayed(new CommonWebShowRunnable(this), 1000);
        } else {
            activity.networkTimeout.setVisibility(View.VISIBLE);
            Toast toast = Toast.makeText(activity.getApplicationContext(),
                    "网络超时", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        }
    }
}
