/*
 * Lists an order's return and exchange items page by page. Each onResume clears the shared items
 * list, resets paging to page 1 and starts a ReturnListTask that fills the list and reports
 * through the inner handler. On success the handler refreshes the adapter, clears loading, records
 * the last-page flag and starts one ImageLoader per item. Each finished image posts IMAGE_MESSAGE,
 * which only refreshes the adapter. The paging state sits in public fields, so classes built with
 * this activity, such as the scroll listener, can reach it.
 */
package com.zallato.shop.main.user.Order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.MyApplication;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.main.user.Order.task.ReturnListTask;

import java.util.ArrayList;
import java.util.HashMap;

// 商品退换货
public class ReturnGoodListActivity extends AppCompatActivity {
	ArrayList<HashMap<String, Object>> items = new ArrayList<>();        // 退换货商品列表
	/**
	 * Stays "0" when the intent carries no order_id, and is passed to every ReturnListTask.
	 */
	String orderId = "0";                                                // 订单流水号
	public int pageIndex = 1;                                            // 初始页数
	/**
	 * Sent as the page size with each request, while pageIndex is reset to 1 on each resume.
	 */
	public int pageSize = 7;                                             // 每页项数
	public Boolean loading = false;                                      // 是否加载中
	public Boolean lastPage = false;                                     // 是否是最后一页
	// listView 滚动事件
	AbsListView.OnScrollListener scrollListener = new ReturnListScrollListener(this);
	public ReturnGoodListHandler handler = new ReturnGoodListHandler(this);
	ListView listView;
	public ReturnGoodAdapter adapter;
	public RelativeLayout nullLayout;
	public RelativeLayout timeoutLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			String id = getIntent().getStringExtra("order_id");
			if (id != null) orderId = id;
		} catch (Exception e) {
		}

		setContentView(R.layout.main_user_return_goodlist);

		listView = (ListView) findViewById(R.id.lv_returnlist);
		adapter = new ReturnGoodAdapter(this, items);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);
		nullLayout = (RelativeLayout) findViewById(R.id.order_null);
		timeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout);

		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new ReturnBackListener(this));

		TextView topbarTitle = (TextView) this.findViewById(R.id.topbar_title);
		TextView goStrall = (TextView) findViewById(R.id.btn_stroll);
		topbarTitle.setText("商品退换");
		goStrall.setOnClickListener(new StrollListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		lastPage = false;
		pageIndex = 1;
		// Empties the list in place so the adapter, which holds the same instance, shows zero rows
		// before the new request. Coming back to this screen therefore reloads from page 1 instead
		// of appending.
		items.removeAll(items);
		adapter.notifyDataSetChanged();
		ReturnListTask returnListTask = new ReturnListTask(handler, pageIndex, pageSize, items, orderId);
		returnListTask.start();
	}

	public class ReturnGoodListHandler extends BaseHandler {
		public ReturnGoodListHandler(Activity activity) {
			super(activity);
		}

		public static final int IMAGE_MESSAGE = 101;

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 200) { // 服务器超时
				Toast.makeText(MyApplication.instance, "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
				timeoutLayout.setVisibility(View.VISIBLE);
			}

			if (msg.what == 100) { // 接口调用成功
				adapter.notifyDataSetChanged();
				loading = false;

				// 判断是否是最后一页
				if (handler.responseData.get("lastPage").toString().equals("true")){
					lastPage = true;
				}

				if (items.size() == 0){
					nullLayout.setVisibility(View.VISIBLE);
					Toast.makeText(MyApplication.instance, "没有退换货列表", Toast.LENGTH_SHORT).show();
				}
				// Loaders start for every item now in the list, not just the page just added. With
				// 14 items after page two, 14 loaders start, each posting its own IMAGE_MESSAGE.
				String[] imageNames = new String[items.size()];
				for (int i= 0; i < items.size(); i++){
					imageNames[i] = items.get(i).get("img_name").toString();
                    ImageLoader imageLoader = new ImageLoader(handler, imageNames[i]);
                    imageLoader.start();
				}
			}

			if(msg.what == IMAGE_MESSAGE){
				adapter.notifyDataSetChanged();
			}
		}
	}

}
