/*
 * Intercepts navigation inside the category WebView and turns category-jump links into
 * MallListActivity launches. When loading fails, it replaces the page with the timeout view.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallato.shop.util.LogUtil;

class CategoryWebViewClient extends WebViewClient {
    final MallCategoryActivity activity;

    CategoryWebViewClient(MallCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.error("urll", url);
        // Only URLs containing mh:jump=classificationb? start an activity. The id is the text
        // after "cIdb =", whose 6 characters are skipped, so "...cIdb =25" gives "25".
        if (url.contains("mh:jump=classificationb?")) {
            String cid = url.substring(url.indexOf("cIdb =") + 6, url.length());
            LogUtil.error("Webset", cid);
            Intent intent = new Intent(activity, MallListActivity.class);
            intent.putExtra("EXTRA_CATEID", cid);
            activity.startActivity(intent);
        }
        // Returning true for every URL means the WebView itself never follows a link, whether or
        // not it is a category link.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On a load error the activity shows its network-timeout view and sets the WebView to
        // GONE, removing it from layout.
        activity.showNetworkTimeout();
        activity.wvCategory.setVisibility(View.GONE);
    }
}
