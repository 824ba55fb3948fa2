/*
 * Shows the share page for the current user in a WebView. onCreate binds the timeout panel and
 * refresh button, sets the title and back listener, then calls loadWebPage. loadWebPage builds a
 * fresh DispatchWebView and loads ApiUrls.SHARE_USER_URL with the stored uid appended. showTimeout
 * and hideTimeout swap visibility between the web container and the timeout panel. They are
 * package-visible, so classes in this package that receive this activity can call them.
 */
package com.zallato.shop.main.user.Share;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.storage.PreferenceUtil;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

public class ShareWebviewActivity extends AppCompatActivity{
	
	DispatchWebView webView;
	
	LinearLayout webContainer;
	
	private RelativeLayout networkTimeoutLayout;
	private TextView refreshButton;
	
	LoadingDialog pageHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.util_webpage);
		
		pageHelper = new LoadingDialog(ShareWebviewActivity.this);
		
		initNetworkViews();
		
		TextView titleText = (TextView) findViewById(R.id.topbar_title); 
		titleText.setText("分享有礼");
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new WebBackClickListener(ShareWebviewActivity.this));
		
		// Assigned before loadWebPage, which dereferences webContainer immediately.
		webContainer=(LinearLayout) findViewById(R.id.web_llayout);
		loadWebPage();
	}
	
	final void loadWebPage() {
		// Clearing first means a repeated call replaces the old WebView instead of adding a second
		// one to the container.
		webContainer.removeAllViews();
		webView = new DispatchWebView(ShareWebviewActivity.this);
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load fetch from the network and ignore cached copies.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setHorizontalScrollBarEnabled(false);// 水平不显示
		webView.setVerticalScrollBarEnabled(false); // 垂直不显示

		webView.setWebViewClient(new WebViewClientImpl(ShareWebviewActivity.this));
		webView.setWebChromeClient(new WebChromeClientImpl(ShareWebviewActivity.this));
		// The stored uid is appended verbatim: for a uid of 123, the request goes to
		// SHARE_USER_URL followed directly by 123.
		webView.loadUrl(ApiUrls.SHARE_USER_URL+PreferenceUtil.getString("userstate", "uid"));
		webContainer.addView(webView);
	}
	
	private void initNetworkViews() {
		networkTimeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout);
		refreshButton = (TextView) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(new RefreshClickListener(ShareWebviewActivity.this));
	}
	
	/**
	 * Hides the whole web container, not just the WebView, so the timeout panel takes its place.
	 * hideTimeout is the exact reverse.
	 */
	final void showTimeout() {
		webContainer.setVisibility(View.GONE);
		networkTimeoutLayout.setVisibility(View.VISIBLE);
	}
	final void hideTimeout() {
		webContainer.setVisibility(View.VISIBLE);
		networkTimeoutLayout.setVisibility(View.GONE);
	}
	
}
