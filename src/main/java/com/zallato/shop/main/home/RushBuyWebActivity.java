/*
 * Shows one web page under a fixed title with a back button; the address comes from the "url"
 * intent extra. loadWebPage builds a new WebView on every call. It clears the container, creates a
 * DispatchWebView with JavaScript on and the cache off, and attaches the page, chrome and
 * long-click handlers. It then loads the URL and adds the view. showTimeout and hideTimeout swap
 * the container and the timeout layout so that only one of them is visible.
 */
package com.zallato.shop.main.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

public class RushBuyWebActivity extends AppCompatActivity {

    String url;

    LinearLayout webContainer;
    WebView webView;

    LoadingDialog loadingDialog;

    /** 网络错误 */
    private RelativeLayout timeoutLayout;
    private TextView refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.util_webpage);
        this.loadingDialog = new LoadingDialog(RushBuyWebActivity.this);
        bindViews();

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        final TextView title = (TextView) this.findViewById(R.id.topbar_title);
        this.url = getIntent().getStringExtra("url");
        title.setText("限时抢购");
        backButton.setOnClickListener(new RushBuyBackClickListener(this));

        // Must be found before loadWebPage runs, since that method clears the container and fills
        // it.
        this.webContainer = (LinearLayout) this.findViewById(R.id.web_llayout);
        this.loadWebPage();
    }

    /***************************************************************************************
     * Webview
     ***************************************************************************************/
    final void loadWebPage() {
        // Removing the old view first means each call leaves exactly one WebView in the container.
        webContainer.removeAllViews();

        webView = new DispatchWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE skips the cache and loads the page from the network every time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new RushBuyWebViewClient(this));
        webView.setWebChromeClient(new RushBuyWebChromeClient(this));

        webView.setOnLongClickListener(new RushBuyLongClickListener(this));
        webView.loadUrl(url);
        webContainer.addView(webView);
    }

    /***************************************************************************************
     * Layout
     ***************************************************************************************/
    private void bindViews() {
        this.timeoutLayout = (RelativeLayout) this.findViewById(R.id.network_timeout);
        this.refreshButton = (TextView) this.findViewById(R.id.btn_refresh);

        // The listener is given the activity so it can act on this screen.
        this.refreshButton.setOnClickListener(new RushBuyRefreshClickListener(this));
    }

    final void showTimeout() {
        this.webContainer.setVisibility(View.GONE);
        this.timeoutLayout.setVisibility(View.VISIBLE);
    }

    final void hideTimeout() {
        this.webContainer.setVisibility(View.VISIBLE);
        this.timeoutLayout.setVisibility(View.GONE);
    }

}
