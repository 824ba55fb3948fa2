/*
 * Shows a paged list of items awaiting review for one order. Each time the screen resumes, it
 * clears the shared item list and starts an EvaluateFetchTask for page 1, handing it that list to
 * fill. The task reports back through EvaluateHandler, which redraws the list, clears the loading
 * flag and records when the last page is reached. The handler also shows the empty or timeout
 * layout and starts one ImageLoader per item image.
 */
package com.zallato.shop.main.user.Order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.MyApplication;
import com.zallato.shop.main.user.Order.net.EvaluateFetchTask;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class EvaluateList extends Activity {

	ListView listView;
	ArrayList<HashMap<String,Object>> items = new ArrayList<HashMap<String,Object>>();
	public OrderEvaluateAdapter adapter;
	TextView strollButton;
	
	/**
	 * Stays "0" when the intent has no order_id extra or reading it throws, and that value is
	 * passed to every fetch.
	 */
	String orderId = "0";
	
	/**
	 * page and pageSize go to EvaluateFetchTask. onResume puts page back to 1 and lastPage to
	 * false, so every return to the screen reloads from the first page.
	 */
	public int page = 1;
	public int pageSize = 7;
	public Boolean loading = false;
	public Boolean lastPage = false;
	
	public RelativeLayout emptyLayout;
	public RelativeLayout timeoutLayout;

	AbsListView.OnScrollListener scrollListener = new EvaluateScrollListener(this);
	public EvaluateHandler handler = new EvaluateHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_order_evaluatelist);
		
		try {
			String id = getIntent().getStringExtra("order_id");
			if(id != null)
				orderId = id;	
		} catch (Exception e) {}
		
		listView = (ListView) findViewById(R.id.lv_evaluatelist);
		
		adapter = new OrderEvaluateAdapter(this, items);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.order_null);
		timeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout);

		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new EvaluateBackListener(this));
		
		TextView titleView = (TextView) findViewById(R.id.topbar_title);
		strollButton = (TextView) findViewById(R.id.btn_stroll);
		titleView.setText("待评论");
		strollButton.setOnClickListener(new EvaluateStrollListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		lastPage = false;
		page = 1;
		
		// Cleared in place because this same list object was given to the adapter and is given to
		// the fetch task. The adapter is notified at once so no stale rows stay on screen while
		// the new page loads.
		items.removeAll(items);
		adapter.notifyDataSetChanged();
		
		new EvaluateFetchTask(handler, page, pageSize, items, orderId).start();
	}
	
	public class EvaluateHandler extends BaseHandler {
		public static final int MSG_REFRESH = 101;
		public EvaluateHandler(Activity act) {
			super(act);
		}

		@Override
		public void handleMessage(Message msg) {
			// 超时
			if(msg.what == 200)
			{
				Toast.makeText(MyApplication.instance, "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
				timeoutLayout.setVisibility(View.VISIBLE);
			}
			
			// Handles a page result: loading is released, and lastPage latches once the handler's
			// data map holds the text "true". Only onResume sets lastPage back to false.
			if(msg.what == 100)
			{
				adapter.notifyDataSetChanged();
				loading = false;
				
				if(handler.data.get("lastPage").toString().equals("true"))
					lastPage = true;
				
				if(items.size() == 0)
				{
					emptyLayout.setVisibility(View.VISIBLE);
					Toast.makeText(MyApplication.instance, "没有评论列表", Toast.LENGTH_SHORT).show();
				}

				// Walks every item now in the list, not only the newest page, and starts one
				// ImageLoader per img_name with this handler as its target.
				String[] imgNames = new String[items.size()];
				for(int i=0;i<items.size();i++)
				{
	                imgNames[i] = items.get(i).get("img_name").toString();
                    new ImageLoader(handler, imgNames[i]).start();
				}
			}
			
			// Only redraws the rows; no paging state changes.
			if(msg.what == MSG_REFRESH)
			{
				adapter.notifyDataSetChanged();
			}
		}
	}
}
