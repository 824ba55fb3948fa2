/*
 * Shows the check-in web page for the logged-in user, with a back button and a refresh button that
 * rebuilds the page. initWebView empties webLlayout and creates a new DispatchWebView with
 * JavaScript on and caching off. It attaches this screen's web, chrome and long-click handlers,
 * loads the sign-in URL with the user's id, and adds the view to fill the container.
 * showNetworkError and hideNetworkError swap webLlayout with the timeout panel.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

import java.util.HashMap;

public class CheckinWebviewActivity extends BaseActivity{
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.web_llayout)
    LinearLayout webLlayout;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;

    /**
     * Created in code rather than bound from the layout, and replaced on every initWebView call.
     */
    DispatchWebView webView;
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.util_webpage);
        loadingDialog = new LoadingDialog(this);
        topbarTitle.setText("签到");
        initWebView();
    }

    private void initWebView() {
        // Drops the previous web view, so a refresh never stacks a second one in the container.
        webLlayout.removeAllViews();
        webView = new DispatchWebView(this);
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new CheckinWebViewClient(this));
        VdsAgent.setWebChromeClient(webView, new CheckinWebChromeClient(this));
        webView.setOnLongClickListener(new CheckinWebviewLongClickListener(this));
        //加载需要显示的网页
        HashMap<String,String> params = new HashMap<>();
        // Requires a logged-in user; its uid becomes the user_id parameter passed to
        // ApiUrls.buildUrl.
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        webView.loadUrl(ApiUrls.buildUrl(ApiUrls.SIGN_IN_USER_URL,params));

        webLlayout.addView(webView);
        // The layout params exist only after addView, so the size is set to fill the container
        // afterwards.
        ViewGroup.LayoutParams params1 = webView.getLayoutParams();
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(params1);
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
                // Refresh shows the loading dialog, brings the container back and rebuilds the web
                // view from scratch.
                loadingDialog.show();
                hideNetworkError();
                initWebView();
                break;
        }
    }
}
