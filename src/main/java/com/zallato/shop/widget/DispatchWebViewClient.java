/*
 * Wraps another WebViewClient and forwards each overridden callback to it unchanged, returning the
 * delegate's result where there is one. SSL errors are the exception: they are handled here and
 * never reach the delegate. Callbacks not overridden in this class run WebViewClient's defaults
 * rather than the delegate's. The delegate must be non-null, since every forwarded call
 * dereferences it.
 */
package com.zallato.shop.widget;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DispatchWebViewClient extends WebViewClient {

    final WebViewClient delegate;
    final DispatchWebView webView;

    DispatchWebViewClient(DispatchWebView webView, final WebViewClient delegate) {
        this.webView = webView;
        this.delegate = delegate;
    }

    /**
     * Every SSL error is cancelled, whatever its kind, so the failing page or resource is not
     * loaded.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书无效时拒绝加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // True from the delegate means it handled the URL itself. False lets the WebView load it.
        return delegate.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        delegate.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        delegate.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        delegate.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        delegate.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        delegate.onUnhandledKeyEvent(webView, event);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return delegate.shouldInterceptRequest(view, request);
    }

    /**
     * A null result from the delegate lets the WebView fetch the resource normally.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return delegate.shouldInterceptRequest(webView, url);
    }
}
