/*
 * Keeps store-info web navigation inside the same WebView and logs load error codes. After each
 * page finishes, it resets the store-info WebView height to WRAP_CONTENT so the view sizes to its
 * content.
 */
package com.zallato.shop.controller.activity;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallato.shop.util.LogUtil;

class StoreInfoWebViewClient extends WebViewClient {
    final MerchantInfoActivity activity;

    StoreInfoWebViewClient(MerchantInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after the explicit loadUrl marks the navigation as handled, so the
        // WebView does not pass the link elsewhere.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.error("errorCode", errorCode + "");
        view.loadUrl("");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The resize is skipped when the WebView or its layout params are null.
        if (activity.wvStoreInfo != null) {
            if (activity.wvStoreInfo.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = activity.wvStoreInfo.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                activity.wvStoreInfo.setLayoutParams(params);
            }
        }
    }
}
