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
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.widget.DispatchWebView;

import java.util.HashMap;

/**
 * Coupon-code web page screen. It needs a logged-in user, because getLoginUser().getUid() is read
 * without a check.
 */
public class InputCodeWebviewActivity extends BaseActivity {

    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.topbar_title) TextView topbarTitle;
    @Bind(R.id.web_llayout) LinearLayout webLlayout;
    @Bind(R.id.btn_refresh) TextView btnRefresh;
    @Bind(R.id.network_timeout) RelativeLayout networkTimeout;

    DispatchWebView webView;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.util_webpage);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        topbarTitle.setText("优惠码");

        initWebView();
    }

    private void initWebView() {
        // The container is emptied before a new WebView goes in, so a refresh replaces the old
        // page and does not stack a second one.
        webLlayout.removeAllViews();
        webView = new DispatchWebView(this);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Caching is off so each load shows the current coupon state.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示

        webView.setWebViewClient(new InputCodeWebViewClient(this));
        InputCodeWebChromeClient wvcc = new InputCodeWebChromeClient(this);
        // The new view is a DispatchWebView, so the VdsAgent branch always runs.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(wvcc);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, wvcc);
        }

        LogUtil.error("uuuu", ApiUrls.USE_SHARE_USER_URL  + "&user_id="+ MyApplication.getInstance().getLoginUser().getUid());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        webView.loadUrl(ApiUrls.buildUrl(ApiUrls.USE_SHARE_USER_URL, params));

        // Layout params exist only after addView, so the size has to be set after adding the view
        // to the container.
        webLlayout.addView(webView);
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(lp);
    }

    final void showNetworkError() {
        webLlayout.setVisibility(View.GONE);
        networkTimeout.setVisibility(View.VISIBLE);
    }

    private void hideNetworkError() {
        webLlayout.setVisibility(View.VISIBLE);
        networkTimeout.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.btn_refresh})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_refresh:
                // The loading dialog opens before the reload; this class never hides it.
                loadingDialog.show();
                hideNetworkError();

                initWebView();
                break;
        }
    }
}
