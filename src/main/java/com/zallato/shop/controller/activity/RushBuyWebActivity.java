/*
 * Shows a flash-sale web page whose address comes from the "url" intent extra. onCreate sets the
 * title, creates the loading dialog, and finds the timeout layout and refresh button. It then
 * builds a new DispatchWebView inside web_llayout and loads the page. The web view client, the
 * chrome client and the refresh and long-click listeners each receive this activity.
 * showNetworkTimeout and showWebContent swap between the web container and the timeout layout.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

/**
 * 限时抢购网页页面
 */
public class RushBuyWebActivity extends BaseActivity{
    DispatchWebView webView;
    String url;

    @Bind(R.id.web_llayout)
    LinearLayout web_llayout;
    private RelativeLayout networkTimeoutLayout;
    private TextView refreshButton;
    LoadingDialog activityHelper;
    @Bind(R.id.topbar_title)
    TextView topbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.util_webpage);
        Log.e("test","RushBuyWebActivity 代开");
        topbar_title.setText("限时抢购");

        url = getIntent().getStringExtra("url");

        activityHelper = new LoadingDialog(this);

        // initViews runs before setupWebView, so networkTimeoutLayout is assigned before the page
        // starts loading and before the clients can reach showNetworkTimeout.
        initViews();

        setupWebView();
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }

    /**
     * 加载webview
     */
    final void setupWebView() {
        // Clearing the container first means a repeated call swaps in a fresh WebView instead of
        // stacking a second one.
        web_llayout.removeAllViews();

        webView = new DispatchWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new RushBuyWebViewClient(this));
        RushBuyWebChromeClient chromeClient = new RushBuyWebChromeClient(this);
        // 经由统计SDK设置WebChromeClient
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }

        webView.setOnLongClickListener(new RushBuyWebLongClickListener(this));

        webView.loadUrl(url);
        // The view is added to the container only after its settings, clients, listener and URL
        // are all in place.
        web_llayout.addView(webView);
    }

    private void initViews() {
        networkTimeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout);
        refreshButton = (TextView) findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new RushBuyWebRefreshClick(this));
    }

    final void showNetworkTimeout() {
        web_llayout.setVisibility(View.GONE);
        networkTimeoutLayout.setVisibility(View.VISIBLE);
    }

    final void showWebContent() {
        web_llayout.setVisibility(View.VISIBLE);
        networkTimeoutLayout.setVisibility(View.GONE);
    }
}
