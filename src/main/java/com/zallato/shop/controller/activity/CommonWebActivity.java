package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.util.HttpHelper;
import com.zallato.shop.widget.DispatchWebView;

/**
 * 通用web页面
 */
public class CommonWebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_BNAME = "bname";

    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.webview)
    DispatchWebView webview;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;
    Handler handler = new Handler();
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // The extra must be present, because a missing one gives null and startsWith would throw.
        // A value like "page/1" becomes ApiUrls.BASE_URL + "page/1", while full http or https
        // addresses are kept.
        url = getIntent().getStringExtra(EXTRA_URL);
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = ApiUrls.BASE_URL + url;
        }
        topbarTitle.setText(getIntent().getStringExtra(EXTRA_BNAME));
        initWebView();
    }

    @OnClick({R.id.btn_back,R.id.btn_refresh})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_refresh:
                networkTimeout.setVisibility(View.GONE);
                webview.removeAllViews();
                HttpHelper.checkUrl(url, new CommonWebNetworkCallback(CommonWebActivity.this));
                break;
        }
    }


    private void initWebView() {
        WebSettings settings = webview.getSettings();
        // Only JavaScript and the scrollbars are set; the cache mode stays at the WebView default.
        settings.setJavaScriptEnabled(true);

        webview.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        webview.setVerticalScrollBarEnabled(false); //垂直滚动条不显示

        webview.setWebViewClient(new CommonWebViewClient(this));
        //设置Web视图
        VdsAgent.setWebChromeClient(webview, new CommonWebChromeClient(this));
        webview.loadUrl(url);
    }

    /**
     * Hides the web view and shows the timeout panel in its place.
     */
    final void showNetworkError() {
        webview.removeAllViews();
        webview.setVisibility(View.GONE);
        networkTimeout.setVisibility(View.VISIBLE);
    }
}
