/*
 * Shows the daily check-in page in a web view built by loadWebPage, with a loading dialog created
 * in onCreate and an error layout that showError and showContent swap with the web container. The
 * page URL is ApiUrls.SIGN_IN_USER_URL followed by the uid stored under "userstate" in
 * PreferenceUtil. initErrorView runs before the first load, so errorLayout and the refresh
 * listener are in place before the page starts loading.
 */
package com.zallato.shop.main.user.Everyday;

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

public class CheckinWebActivity extends AppCompatActivity{
	private RelativeLayout errorLayout;
	private TextView refreshButton;
	LoadingDialog utils;
	DispatchWebView webView;
	LinearLayout webContainer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.util_webpage);
		utils=new LoadingDialog(this);

		this.initErrorView();

		ImageButton backBtn=(ImageButton)this.findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new CheckinBackClickListener(this));

		TextView titleTxt=(TextView)this.findViewById(R.id.topbar_title);
		titleTxt.setText("签到");
		webContainer=(LinearLayout)findViewById(R.id.web_llayout);
		this.loadWebPage();
	}

	final void loadWebPage(){
		// Clears the container first, so each call replaces the previous web view instead of
		// adding a second one beside it.
		webContainer.removeAllViews();
		webView=new DispatchWebView(this);
		WebSettings wm=webView.getSettings();
		wm.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load fetch the page from the network rather than from the web
		// view cache.
		wm.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new CheckinWebViewClient(this));
		webView.setWebChromeClient(new CheckinWebChromeClient(this));
		webView.setOnLongClickListener(new CheckinLongClickListener(this));
		// The uid is appended to the base URL exactly as stored; no separator is added here.
		webView.loadUrl(ApiUrls.SIGN_IN_USER_URL + PreferenceUtil.getValue("userstate", "uid"));
		webContainer.addView(webView);
	}
	//显示错误
	final void showError(){
		webContainer.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	//显示页面
	final void showContent(){
		webContainer.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}
	//初始化错误视图
	private void initErrorView(){
		this.errorLayout=(RelativeLayout)findViewById(R.id.network_timeout);
		this.refreshButton=(TextView)findViewById(R.id.btn_refresh);
		this.refreshButton.setOnClickListener(new CheckinRefreshClickListener(this));
	}
}
