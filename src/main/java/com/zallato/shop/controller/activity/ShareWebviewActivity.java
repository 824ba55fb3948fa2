/*
 * Shows a share page in a web view that is rebuilt on every load. onCreate binds the views, sends
 * a fixed param to the share-URL endpoint through NetClient.postResult, and loads the page. The
 * retry button shows the loading dialog, switches from the timeout panel back to the web container
 * and loads again. loadWebView discards the previous web view and creates a new one each time, so
 * webView only ever refers to the newest instance. showNetworkError and showWebView toggle which
 * of the two panels is visible.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

import java.util.HashMap;

public class ShareWebviewActivity extends BaseActivity {

    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.topbar_title) TextView topbarTitle;
    @Bind(R.id.btn_refresh) TextView btnRefresh;
    @Bind(R.id.web_llayout) LinearLayout webLlayout;
    @Bind(R.id.network_timeout) RelativeLayout networkTimeout;
    DispatchWebView webView;
    /**
     * 分享相关
     */
    String shareTitle = "";
    /**
     * The share fields start as empty strings, so they are non-null before any share data is set.
     */
    String shareContent = "";
    String shareImageUrl = "";
    String shareLink = "";

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.util_webpage);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);

        topbarTitle.setText("分享有礼");

        HashMap<String, String> params = new HashMap<>();
        params.put("param", "WXFXYL");
        NetClient.postResult(ApiUrls.BASE_URL + "user/getShareUrl", params, new ShareWebviewInfoCallback(this));
        loadWebView();
    }

    @OnClick({R.id.btn_back, R.id.btn_refresh})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_refresh:
                loadingDialog.show();
                showWebView();
                loadWebView();
                break;
        }
    }

    private void loadWebView() {
        // Old views are removed first, so repeated loads from the retry button replace the web
        // view instead of stacking copies.
        webLlayout.removeAllViews();
        webView = new DispatchWebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript is on and the cache is bypassed, so every load fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);


        webView.setWebViewClient(new ShareWebviewClient(this));
        ShareWebviewChromeClient chromeClient = new ShareWebviewChromeClient(this);
        // A WebView gets its chrome client through VdsAgent; any other view type gets it set
        // directly.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }
        HashMap<String, String> params = new HashMap<>();
        // Requires a logged-in user; getLoginUser() is called with no login check.
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        // The page URL is built from SHARE_USER_URL with user_id added as a parameter.
        webView.loadUrl(ApiUrls.buildUrl(ApiUrls.SHARE_USER_URL, params));
        webLlayout.addView(webView);
        // Layout parameters are read only after addView, because the container assigns them when
        // the view is added and a newly created view has none before that. They are then set to
        // fill the container in both directions.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(layoutParams);
    }


    final void showNetworkError() {
        webLlayout.setVisibility(View.GONE);
        networkTimeout.setVisibility(View.VISIBLE);
    }

    private void showWebView() {
        webLlayout.setVisibility(View.VISIBLE);
        networkTimeout.setVisibility(View.GONE);
    }


}
