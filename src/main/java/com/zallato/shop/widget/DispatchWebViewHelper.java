package com.zallato.shop.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Default client of a DispatchWebView until a screen sets its own: links open inside the same web
 * view instead of an outside browser.
 */
class DispatchWebViewHelper extends WebViewClient {

    final DispatchWebView webView;

    DispatchWebViewHelper(DispatchWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the web view the link is handled; the loadUrl call is what opens it
        // here.
        view.loadUrl(url);
        return true;
    }
}
