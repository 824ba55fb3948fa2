package com.zallato.shop.main.item;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.prefs.PreferenceUtil;
import com.zallato.shop.MyApplication;
import com.zallato.shop.main.item.loader.ItemInfoLoader;
import com.zallato.shop.main.item.itemattr.AttrHelper;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for one product: loads it by the "product_id" extra and closes itself when the
 * "Str_CloseItemInfoReceiver" broadcast arrives.
 */
public class ItemInfo extends android.support.v7.app.AppCompatActivity {

	CloseReceiver closeReceiver;
	LoadingDialog titleBarHelper;
	ItemInfoLoader loader;
	LinearLayout homeLayout;

	TextView nameView, priceView, salesView;
	WebView webView;
	AttrHelper attrHelper;
	HashMap<String, Object> itemData = new HashMap<String, Object>();
	String productId = "", shareText, shareTitle;
	ItemRefresher refresher;
	boolean needsRefresh = false;

	public ArrayList<HashMap<String, Object>> itemImages = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> itemComments = new ArrayList<HashMap<String, Object>>();
	public ArrayList<HashMap<String, Object>> itemAttrs = new ArrayList<HashMap<String, Object>>();
	BaseHandler handler = new ItemHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBarHelper = new LoadingDialog(this);

		setContentView(R.layout.main_iteminfo);

		homeLayout = (LinearLayout) findViewById(R.id.main_home_llayout);
		webView = (WebView) findViewById(R.id.webview);

		// 启动广播监听
		// 注册广播
		closeReceiver = new CloseReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("Str_CloseItemInfoReceiver");
		// The receiver stays registered until onDestroy unregisters it; any broadcast with this
		// action finishes every open instance.
		this.registerReceiver(closeReceiver, filter);

		((MyApplication) getApplication()).addActivity(this);

		try {
			// If the extra is absent this yields null rather than throwing, so the loader is then
			// built with a null product id.
			productId = getIntent().getStringExtra("product_id");
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "读取商品错误", Toast.LENGTH_SHORT).show();
			// finish() does not return from onCreate, so the loader and views below are still set
			// up after this.
			this.finish();
		}

		loader = new ItemInfoLoader(handler, productId);
		loader.start();
		// Message 666 is sent right after the loader starts; its meaning lies in ItemHandler.
		handler.sendEmptyMessage(666);

		// 头部控件&尾部控件
		ImageButton ib_rightbtn = (ImageButton) findViewById(R.id.topbar_rightbtn);
		ImageButton ib_backbtn  = (ImageButton) findViewById(R.id.btn_back);
		TextView topbar_title = (TextView) findViewById(R.id.topbar_title);
		topbar_title.setText("商品详情");
		
		LinearLayout shareBtnView = (LinearLayout) findViewById(R.id.iteminfo_share);

		ib_backbtn.setOnClickListener(new BackClickListener(this));
		shareBtnView.setOnClickListener(new ShareClickListener(this));
		ItemViewHelper helper = new ItemViewHelper(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// 如果已经启动过，重启；否刚启动，一定会走onCreate,再启动只能走onResume
		if (needsRefresh && !PreferenceUtil.getString("userstate", "uid").equals("0")) {
			refresher.refresh();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		((MyApplication) getApplication()).emptyHook();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (closeReceiver != null) {
			// Guarded because onDestroy can run after onCreate failed before registration.
			this.unregisterReceiver(closeReceiver);
		}
	}

	public class CloseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ItemInfo.this.finish();
		}
	}

}
