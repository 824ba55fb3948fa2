/*
 * Shows the user's footprint list, paging it in with FootMarkLoader threads that fill the shared
 * items list and then report through FootMarkHandler. onCreate starts the first load for page 1
 * with six rows and marks loading before any listeners are attached, so the in-flight flag is
 * already true when scrolling can begin. The handler reacts to 100 by refreshing the adapter,
 * clearing loading, recording lastPage, toggling the empty view and starting image downloads, and
 * to 1002 by emptying the list locally with a success toast. FootMarkAdapter reads rows straight
 * from items by position, using the name, price_type, price and img_name entries.
 */
package com.zallato.shop.main.user.Collection.MyTracks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.user.Collection.loader.FootMarkLoader;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageCache;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Browse_FootMark extends Activity{
	int page=1;
	int pageSize=6;
	ArrayList<HashMap<String,Object>> items=new ArrayList<HashMap<String,Object>>();
	/**
	 * Built at field initialisation, so it exists before onCreate hands it to the first loader;
	 * BaseHandler ties it to this activity.
	 */
	FootMarkHandler handler=new FootMarkHandler(Browse_FootMark.this);
	ListView listView;
	FootMarkAdapter adapter;
	RelativeLayout emptyLayout;
	RelativeLayout bottomLayout;
	TextView strollButton;
	Boolean loading=false;
	Boolean lastPage=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_my_tracks0);
		adapter=new FootMarkAdapter();
		listView=(ListView)findViewById(R.id.tracks_list);
		listView.setAdapter(adapter);
		FootMarkLoader loader=new FootMarkLoader(handler,items,page,pageSize);
		loader.start();
		// Set after start(); only message 100 or 1002 sets it back to false.
		loading=true;
		ImageButton backBtn=(ImageButton)findViewById(R.id.btn_back);
		ImageButton deleteBtn=(ImageButton)findViewById(R.id.topbar_rightbtn);
		TextView titleText=(TextView)findViewById(R.id.topbar_title);
		titleText.setText("我的足迹");
		emptyLayout=(RelativeLayout)findViewById(R.id.cart_null);
		strollButton=(TextView)findViewById(R.id.btn_stroll);
		deleteBtn.setImageResource(R.mipmap.my_footprint_icon_delete);
		backBtn.setOnClickListener(new FootMarkBackClickListener(this));
		deleteBtn.setOnClickListener(new FootMarkClearClickListener(this));
		strollButton.setOnClickListener(new FootMarkStrollClickListener(this));
		listView.setOnScrollListener(new FootMarkScrollListener(this));
	}

	public class FootMarkHandler extends BaseHandler{
		public static final int MSG_CLEAR_ALL=1002;
		public static final int MSG_EXTRA = 101;
		public FootMarkHandler(Activity activity) {
			super(activity);
		}
        public void handleMessage(Message msg){
        	if(msg.what==200)Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			if(msg.what==222){
				Toast.makeText(getApplicationContext(), resultMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if(msg.what==100){
				adapter.notifyDataSetChanged();
				loading=false;
				// Only "true" as text sets the flag, and it is never cleared here, so once the
				// last page is seen it stays set.
				if(handler.resultMap.get("lastPage").toString().equals("true")){
					lastPage=true;
				}
				if(items.size()==0){
					emptyLayout.setVisibility(View.VISIBLE);
				}else{
					emptyLayout.setVisibility(View.GONE);
				}
				//process pic
				for(int i=0; i<items.size(); i++){
					String url = items.get(i).get("img_name").toString();
					if(!url.equals("")) new ImageLoader(handler,url).start();
				}
			}
			if(msg.what==FootMarkHandler.MSG_CLEAR_ALL){
				// Passing the list to its own removeAll empties it in place, keeping the instance
				// the adapter reads from; the empty view is then shown without checking the size.
				items.removeAll(items);
				adapter.notifyDataSetChanged();
				emptyLayout.setVisibility(View.VISIBLE);
				loading=false;
				Toast toast=Toast.makeText(Browse_FootMark.this,"",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				LayoutInflater li = LayoutInflater.from(Browse_FootMark.this);
				View view = li.inflate(R.layout.util_toast_mark, null);
				ImageView image=(ImageView)view.findViewById(R.id.toast_icon);
				TextView text=(TextView)view.findViewById(R.id.toast_txt);
				image.setBackgroundResource(R.mipmap.my_footprint_icon_delete);
				text.setText("清空成功");
				toast.setView(view);
				toast.show();
			}
			if(msg.what==FootMarkHandler.MSG_EXTRA){

			}
		}

	}

	public class FootMarkAdapter extends BaseAdapter{
		/**
		 * A single holder field reused across getView calls; each call points it at the holder of
		 * the row being bound before touching any view.
		 */
		ViewHolder holder;
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view=convertView;
			// Child views are looked up only when a new row is inflated; a recycled convertView
			// brings its holder back through its tag.
			if(view==null){
				holder=new ViewHolder();
				LayoutInflater li=LayoutInflater.from(Browse_FootMark.this);
				view=li.inflate(R.layout.main_user_my_tracks0_item,null);
				holder.layout=(LinearLayout)view.findViewById(R.id.item_layout);
				holder.thumb=(ImageView)view.findViewById(R.id.item_thumb);
				holder.addCartButton=(ImageButton)view.findViewById(R.id.item_addcart);
				holder.priceView=(TextView)view.findViewById(R.id.item_price);
				holder.titleView=(TextView)view.findViewById(R.id.item_title);
				holder.buyCountView=(TextView)view.findViewById(R.id.buy_count);
				holder.freeShipmentView=(TextView)view.findViewById(R.id.is_free_shipment);
				view.setTag(holder);
			}else{
				holder=(ViewHolder)view.getTag();
			}
			holder.titleView.setText(items.get(position).get("name").toString());
			// price_type "2" picks the 钻石币 suffix; any other value, such as "1", picks 松鼠币. In
			// both cases the price string goes through NumberUtils.parseIntSafe first.
			if(items.get(position).get("price_type").toString().equals("2")){
				holder.priceView.setText(NumberUtils.parseIntSafe(items.get(position).get("price").toString()) + " 钻石币");
			}else{
				holder.priceView.setText(NumberUtils.parseIntSafe(items.get(position).get("price").toString()) + " 松鼠币");
			}
			// The sales-count and free-shipping labels from the shared item layout are hidden for
			// every footprint row.
			holder.buyCountView.setVisibility(View.GONE);
			holder.freeShipmentView.setVisibility(View.GONE);
			// The thumbnail is set only when ImageCache already holds a bitmap for this img_name
			// with argument 2; otherwise the row keeps whatever background its view already had.
			Bitmap b=ImageCache.getBitmap(items.get(position).get("img_name").toString(), 2);
			if(b!=null){
				holder.thumb.setBackgroundDrawable(new BitmapDrawable(b));
			}
			// New listeners are attached on every bind, so a recycled row's click refers to the
			// position it now shows.
			holder.layout.setOnClickListener(new FootMarkItemClickListener(this, position));
			
			holder.addCartButton.setOnClickListener(new FootMarkAddCartClickListener(this));
			return view;
		}
		public class ViewHolder{
			LinearLayout layout;
			ImageView thumb;
			ImageButton addCartButton;
			TextView priceView;
			TextView titleView;
			TextView buyCountView;
			TextView freeShipmentView;
		}
	}

}
