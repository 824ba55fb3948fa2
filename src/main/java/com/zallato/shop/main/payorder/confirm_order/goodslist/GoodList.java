/*
 * Shows the goods of an order being confirmed: onCreate unpacks the goods maps passed in the
 * intent into goodsList, binds them to a ListView through GoodsAdapter, puts a total count in the
 * top bar and starts one ImageLoader per good that has a first image name. GoodListHandler runs as
 * the activity's handler and reacts to message codes: 200 and 222 show toasts, and
 * MSG_NOTIFY_ADAPTER makes the adapter redraw from goodsList.
 */
package com.zallato.shop.main.payorder.confirm_order.goodslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.cart.CartItemList;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodList extends AppCompatActivity{
	GoodsAdapter adapter = null;
	ListView listView = null;
	
	/**
	 * Backing list for the adapter; the same instance is passed to GoodsAdapter, so changes to it
	 * show after notifyDataSetChanged.
	 */
	CartItemList<HashMap<String, Object>> goodsList = new CartItemList<HashMap<String,Object>>();
	
	TextView nameView;
	TextView priceView;
	TextView spacerView;
	TextView quantityView;
	TextView titleView;
	ImageView imageView;
	TextView countView;
	
	public GoodListHandler handler = new GoodListHandler(this);
	public class GoodListHandler extends BaseHandler{
		public static final int MSG_NOTIFY_ADAPTER = 101;
		public GoodListHandler(Activity activity) {
			super(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			//网络超时
			if (msg.what == 200) {
				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			}
			//服务器返回的提示信息
			if (msg.what == 222) {
				// responseData comes from BaseHandler, and the toast shows its "tag" entry.
				Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if(msg.what == MSG_NOTIFY_ADAPTER){
				adapter.notifyDataSetChanged();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_payorder_confirmorder_goodlist);
		
		//获取传过来的商品参数
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// The intent must carry a bundle "bundle" whose parcelable list "list" holds, at index 0,
		// the list of goods maps; this unchecked cast is why onCreate suppresses the warning.
		ArrayList<?> goods_group = bundle.getParcelableArrayList("list");
		ArrayList<HashMap<String,Object>> goods_list = (ArrayList<HashMap<String, Object>>) goods_group.get(0);
		for(int i=0;i<goods_list.size();i++){
			HashMap<String,Object> good = goods_list.get(i);
			goodsList.add(good);
		}
		
		// Reads the first good, so the passed list must not be empty.
		Log.e("price_type:", goodsList.get(0).get("price_type").toString());
		listView = (ListView) findViewById(R.id.payorder_confirmorder_goodslist);
		listView.setDividerHeight(0);
		
		countView = (TextView)findViewById(R.id.topbar_rightTv);
		titleView = (TextView)findViewById(R.id.topbar_title);
		titleView.setText("物品列表");
		
		countView.setText("共"+goodsList.countItems(goodsList)+"件");
		
		ImageButton button = (ImageButton) findViewById(R.id.btn_back);
		button.setOnClickListener(new BackClickListener(this));
		
		adapter = new GoodsAdapter(this, goodsList);
		
		listView.setAdapter(adapter);
		
		String[] tag_imgs = null;
		String tag_img = "";
		for(int i=0;i<goodsList.size();i++){
			// Each good needs "img_name" as a String[] with at least one entry; only the first
			// name is loaded, and an empty name starts no loader.
			tag_imgs = (String[])goodsList.get(i).get("img_name");
			tag_img = tag_imgs[0];
			if (!tag_img.equals("")) {
				new ImageLoader(handler, tag_img).start();
			}
		}
	}
}
