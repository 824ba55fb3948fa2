/*
 * Shows a coupon web page in a newly built DispatchWebView inside a container, with a
 * network-timeout layout that can take its place. onCreate binds the timeout views first, then
 * calls loadWebView. The web and chrome clients and the refresh and back listeners each receive
 * this activity. loadWebView, showNetworkError and showWebView are package-visible, so those
 * classes can reload the page or switch between the two views.
 */
package com.zallato.shop.main.user.Favorable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.storage.PreferenceUtil;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

/**
 * 优惠码网页页面
 */
public class CouPonWebviewActivity extends AppCompatActivity {
  DispatchWebView webView;
  LinearLayout webContainer;
  LoadingDialog contextHelper;
  
  private RelativeLayout networkTimeoutLayout;
  private TextView refreshButton; // 此处加载失败时刷新的按钮

  @Override
  protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.util_webpage);
	 contextHelper = new LoadingDialog(this);
	 // Binds the timeout layout and refresh button before any page load starts, so
	 // showNetworkError and showWebView never meet a null layout.
	 initNetworkViews();
	 ((TextView) findViewById(R.id.topbar_title)).setText("优惠码");
	 ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(new CouponBackClickListener(this));;
	 webContainer = (LinearLayout) findViewById(R.id.web_llayout);
	 loadWebView();
  }
  
  /**
   * 加载网页视图
   */ 
  final void loadWebView() {
	 // Clears any earlier WebView so that repeated calls, such as a refresh, leave only the new
	 // one in the container.
	 webContainer.removeAllViews();
	 webView = new DispatchWebView(this);
	 WebSettings settings = webView.getSettings();
	 settings.setJavaScriptEnabled(true); // 启用js
	 // Skips the cache, so every load goes to the network.
	 settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
	 webView.setHorizontalScrollBarEnabled(false);//水平不显示 
	 webView.setVerticalScrollBarEnabled(false); //垂直不显示
	 WebViewClient webViewClient = new CouponWebViewClient(this);
	 webView.setWebViewClient(webViewClient);
	 WebChromeClient webchromeClient = new CouponWebChromeClient(this);
	 webView.setWebChromeClient(webchromeClient);
	 // The user id is read from the "userstate" preferences under "uid" and joined with "&", which
	 // assumes the base URL already carries a query string.
	 webView.loadUrl(ApiUrls.USE_SHARE_USER_URL+"&user_id="+PreferenceUtil.getValue("userstate", "uid"));
	 webContainer.addView(webView);
  }
  
  private void initNetworkViews() {
	 networkTimeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout);
	 refreshButton = (TextView) findViewById(R.id.btn_refresh);
	 refreshButton.setOnClickListener(new CouponRefreshClickListener(this));
  }

  /**
   * 显示网络加载错误提示页面，隐藏webview视图
   */
  final void showNetworkError() {
	 // The two views are toggled as a pair; showWebView reverses this.
	 webContainer.setVisibility(View.GONE);
	 networkTimeoutLayout.setVisibility(View.VISIBLE);
  }

  /**
   * 显示webview视图，隐藏网络超时页面
   */
  final void showWebView() {
	 webContainer.setVisibility(View.VISIBLE);
	 networkTimeoutLayout.setVisibility(View.GONE);
  }

}
