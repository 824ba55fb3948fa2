/*
 * Shows the order-search screen. The search button checks the typed keyword, stores it with page 1
 * and size 4 in searchModel and opens MyOrderMore with a search flag; the list shown here is
 * filled by OrderListLoader threads. Scrolling to the bottom loads the next page, guarded by
 * loadingMore and lastPage. OrderSearchHandler applies results on the UI thread: it toggles the
 * empty view, clears loadingMore, records lastPage and starts an image load for every product.
 * MSG_RELOAD resets paging and reloads from page 1.
 */
package com.zallato.shop.main.user.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.user.Order.service.OrderListLoader;
import com.zallato.shop.main.user.Order.service.OrderSearchModel;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderSearch extends Activity {
	public RelativeLayout emptyView; // 空白提示
	public RelativeLayout timeoutView; // 超时提示
	EditText searchEdit;
	LinearLayout deleteButton;
	ListView listView = null;
	com.zallato.shop.main.user.Order.adapter.OrderListAdapter adapter = null;
	ArrayList<HashMap<String, Object>> orderList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Paging for this list, kept apart from searchModel's own pageNo and pageSize; loadingMore
	 * blocks a second load until message 100 clears it, and lastPage stops loading once the server
	 * reports the end.
	 */
	public int pageNo = 1, pageSize = 4;
	public Boolean loadingMore = false;
	public Boolean lastPage = false;
	OrderSearchModel searchModel = new OrderSearchModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 这样就只需要构造一次dialog
		loadingDialog = new LoadingDialog(this);
		setContentView(R.layout.main_user_order_search1);

		listView = (ListView) findViewById(R.id.lv_user_order);
		emptyView = (RelativeLayout) findViewById(R.id.order_null);
		timeoutView = (RelativeLayout) findViewById(R.id.network_timeout);

		listView.setDividerHeight(0);
		adapter = new com.zallato.shop.main.user.Order.adapter.OrderListAdapter(this,
				handler, 0, orderList);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);

		ImageButton back = (ImageButton) findViewById(R.id.btn_back);
		TextView btn_search = (TextView) findViewById(R.id.btn_user_search_order);
		TextView strollButton = (TextView) findViewById(R.id.btn_stroll);
		searchEdit = (EditText) findViewById(R.id.order_search_searchbar);
		deleteButton = (LinearLayout) findViewById(R.id.btn_delete);

		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchEdit.setText("");
			}
		});

		strollButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is cleared even when the keyword is empty, before the empty check shows
				// its toast.
				orderList.clear();
				String word = searchEdit.getText().toString().trim();
				if (word.equals("")) {
					Toast.makeText(getApplicationContext(), "搜索不允许为空",Toast.LENGTH_SHORT).show();
				} else {
					searchModel.pageNo = 1;
					searchModel.pageSize = 4;
					searchModel.searhKey = word;

					Intent i = new Intent(MyOrderSearch.this, MyOrderMore.class);
					i.putExtra("search", true);
					startActivity(i);
				}
			}

		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/*******************************************************************
	 * 订单列表处理
	 ******************************************************************/

	/**
	 * 滚动到底部时加载下一页
	 */
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// 判断是否滚到最后一行，这里不仅是listView，其他的View都可以用这个
			if (!loadingMore
					&& !lastPage
					&& (firstVisibleItem + visibleItemCount == totalItemCount)
					&& totalItemCount > 0) {
				// 设置状态
				loadingMore = true;
				// 开启更新
				pageNo = pageNo + 1;
				OrderListLoader ns = new OrderListLoader(handler, -1, pageNo,
						pageSize, orderList);

				ns.start();
			}
		}

	};

	LoadingDialog loadingDialog;

	/**
	 * 消息处理类
	 */
	OrderSearchHandler handler = new OrderSearchHandler(this); // 处理类

	/**
	 * 消息处理类
	 */
	public class OrderSearchHandler extends BaseHandler {
		public static final int MSG_REFRESH = 101;
		public static final int MSG_RELOAD = 1066;

		public OrderSearchHandler(Activity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message m) {
			// Codes 666 and 200 show and dismiss the loading dialog; 200 also reveals the timeout
			// view, and 222 toasts the server's tag value.
			if (m.what == 666) {
				if (loadingDialog != null) {
					loadingDialog.show();
				}
			}

			if (m.what == 200) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), "网络超时",
						Toast.LENGTH_SHORT).show();
				timeoutView.setVisibility(View.VISIBLE);
			}

			if (m.what == 222) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				String error = response.get("tag").toString();
				Toast.makeText(getApplicationContext(), error,
						Toast.LENGTH_SHORT).show();
			}
			if (m.what == 100) {
				if (orderList.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
				loadingMore = false;
				// lastPage only turns true here and is reset only by MSG_RELOAD.
				String is_last = response.get("lastPage").toString();
				if (is_last.equals("true")) {
					lastPage = true;
				}
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// Starts one ImageLoader per product image across every order in the list,
				// including orders from earlier pages.
				for (int i = 0; i < orderList.size(); i++) {
					ArrayList<HashMap<String, Object>> imgList = (ArrayList<HashMap<String, Object>>) orderList
							.get(i).get("productList");
					String[] imageNames = new String[imgList.size()];
					for (int j = 0; j < imgList.size(); j++) {
						imageNames[j] = imgList.get(j).get("img_name")
								.toString();
						ImageLoader si = new ImageLoader(handler,
								imageNames[j]);
						si.start();
					}
				}
			}
			if (m.what == MSG_REFRESH) {
				adapter.notifyDataSetChanged();
			}
			if (m.what == MSG_RELOAD) {
				pageNo = 1;
				lastPage = false;
				// removeAll with the list itself empties it, and the adapter is notified before
				// the loader refills it from page 1; message 666 then shows the loading dialog.
				orderList.removeAll(orderList);
				adapter.notifyDataSetChanged();
				OrderListLoader ns = new OrderListLoader(handler, -1, pageNo,
						pageSize, orderList);
				ns.start();
				handler.sendEmptyMessage(666);
			}
		}
	}
}
