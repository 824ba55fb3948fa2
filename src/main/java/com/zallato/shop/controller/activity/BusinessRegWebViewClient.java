/*
 * A WebViewClient for BusinessRegWebActivity that sends every URL the page asks for back into the
 * same WebView.
 */
package com.zallato.shop.controller.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 判断页面加载过程
 */
class BusinessRegWebViewClient extends WebViewClient {
    final BusinessRegWebActivity activity;

    BusinessRegWebViewClient(BusinessRegWebActivity activity) {
        this.activity = activity;
    }

    /**
     * 页面跳转拦截
     */
    //重写加载操作：只有重写了加载Url，再次点击网页中的其他Url中才不会调用系统自带的浏览器
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the URL as handled here, so the WebView does not start a navigation
        // of its own for it.
        return true;
    }
}
