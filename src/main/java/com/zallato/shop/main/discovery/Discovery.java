/*
 * Shows the open-shop page in a DispatchWebView with JavaScript on and scrollbars hidden.
 * showTimeoutView and hideTimeoutView swap between the web view and the timeout layout, whose
 * refresh button is wired in onCreate. initMessageAndMerchantViews binds the message and merchant
 * listeners; it is not called from onCreate, so it must run after setContentView. Back presses are
 * forwarded to DesktopActivity.
 */
package com.zallato.shop.main.discovery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.main.DesktopActivity;
import com.zallato.shop.util.ActivityHelper;
import com.zallato.shop.widget.DispatchWebView;

public class Discovery extends Activity {

	public static final int MERCHANT_TAB = 2;

	DispatchWebView merchantWebView;

	ActivityHelper activityHelper = new ActivityHelper(this);

	// 网络超时
	private RelativeLayout timeoutLayout;
	private TextView refreshButton;

	// 标题消息
	private LinearLayout messageLayout;
	private ImageView merchantButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.main_discovery);
		this.merchantWebView = (DispatchWebView) this.findViewById(R.id.wvMerchant);
		initWebView();
		initTimeoutView();//刷新布局
		
	}

	private void initWebView() {
		WebSettings setting = merchantWebView.getSettings();
		setting.setJavaScriptEnabled(true);
		// Both scrollbars are disabled on the web view.
		merchantWebView.setHorizontalScrollBarEnabled(false);
		merchantWebView.setVerticalScrollBarEnabled(false);

		merchantWebView.setWebViewClient(new WebViewClientImpl2(this));
		merchantWebView.setWebChromeClient(new WebChromeClientImpl2(this));

		merchantWebView.loadUrl(ApiUrls.ALL_OPEN_SHOP_URL);
	}

	private void initTimeoutView() {
		this.timeoutLayout = (RelativeLayout) this.findViewById(R.id.network_timeout);
		this.refreshButton = (TextView) this.findViewById(R.id.btn_refresh);
		this.refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	/**
	 * Only one of the timeout layout and the web view is visible at a time.
	 */
	final void showTimeoutView() {
		this.timeoutLayout.setVisibility(View.VISIBLE);
		this.merchantWebView.setVisibility(View.GONE);
	}

	final void hideTimeoutView() {
		this.timeoutLayout.setVisibility(View.GONE);
		this.merchantWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * Needs the content view already set, since both views are looked up by id.
	 */
	public void initMessageAndMerchantViews() {
		this.merchantButton = (ImageView) findViewById(R.id.btn_merchant);
	
		this.messageLayout = (LinearLayout) findViewById(R.id.discovery_message);
		this.messageLayout.setOnClickListener(new MessageClickListener(this));
		
		this.merchantButton.setOnClickListener(new MerchantClickListener(this));
	}

	 @Override
	 public void onBackPressed() {
		 // Forwards to the DesktopActivity instance instead of finishing this activity itself.
		 DesktopActivity.getInstance().onBackPressed();
	 }

	/**
	 * These lifecycle overrides only call through to the superclass.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
