/*
 * Shows the user's saved items as a paged list. onCreate wires the top-bar buttons and the list,
 * then starts a CollectionLoader thread with the same items list the adapter was given, page 1 and
 * a page size of 6. The loader reports back through CollectionHandler, whose message codes drive
 * the screen: 100 refreshes the list, the empty view, the lastPage flag and image downloads; 1002
 * starts a new load and shows a centered success toast; 200 and 222 show error toasts. The loading
 * and lastPage fields are the state the handler updates.
 */
package com.zallato.shop.main.user.Collection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.user.Collection.loader.CollectionLoader;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * @see 收藏
 *
 *
 */
public class MyCollection extends Activity {
	ListView listView;
	CollectionAdapter adapter;
	TextView deleteButton;
	TextView strollButton;
	RelativeLayout strollLayout;
	RelativeLayout emptyLayout;
	int page=1;
	int pageSize=6;
	/**
	 * The one list instance handed both to the adapter and to every CollectionLoader started here,
	 * so rows the loader adds show up through the adapter once it is notified.
	 */
	ArrayList<HashMap<String,Object>> items=new ArrayList<HashMap<String,Object>>();
	CollectionHandler handler=new CollectionHandler(this);
	Boolean loadingFlag=false;
	Boolean loading=false;
	/**
	 * Only ever set to true, by message 100 when the server result marks the last page; nothing in
	 * this class resets it.
	 */
	Boolean lastPage=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_user_my_collection1);

		//初始化控件
		final ImageButton backBtn=(ImageButton)findViewById(R.id.btn_back);
		deleteButton=(TextView)findViewById(R.id.topbar_rightTv);
		TextView titleText=(TextView)findViewById(R.id.topbar_title);
		titleText.setText("我的收藏");
		deleteButton.setText("删除");
		deleteButton.setOnClickListener(new CollectionDeleteClickListener(this));
		backBtn.setOnClickListener(new CollectionBackClickListener(this));
		emptyLayout=(RelativeLayout)findViewById(R.id.cart_null);
		strollButton=(TextView)findViewById(R.id.btn_stroll);
		strollButton.setOnClickListener(new CollectionStrollClickListener(this));

		//从服务器获取数据
		listView=(ListView)findViewById(R.id.collection_list);
		adapter=new CollectionAdapter(this,items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new CollectionScrollListener(this));
		CollectionLoader cl=new CollectionLoader(handler,items,page,pageSize);
		cl.start();

	}

	public class CollectionHandler extends BaseHandler{
		public static final int MSG_EXTRA = 101;
		public static final int MSG_CLEAR_ALL=1002;
		public CollectionHandler(Activity activity) {
			super(activity);
		}

		public void handleMessage(Message msg){
			if(msg.what==200)Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			if(msg.what==222){
				// resultMap is inherited from BaseHandler; its "tag" entry is the text shown, and
				// toString throws if that entry is absent.
				Toast.makeText(getApplicationContext(), resultMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if(msg.what==100){
				adapter.notifyDataSetChanged();
				loading=false;
				if(items.size()==0){
					emptyLayout.setVisibility(View.VISIBLE);
				}else{
					emptyLayout.setVisibility(View.GONE);
				}
				// Compared as text, so a Boolean true or the string "true" both set the flag; any
				// other value leaves it unchanged.
				if(handler.resultMap.get("lastPage").toString().equals("true")){
					lastPage=true;
				}
				// Starts one ImageLoader thread per row with a non-empty img_name, over the whole
				// list on every message 100, so rows from earlier pages are requested again after
				// each later page.
				for(int i=0; i<adapter.dataList.size(); i++){
					String url = adapter.dataList.get(i).get("img_name").toString();
					if(!url.equals("")) new ImageLoader(handler,url).start();
				}
			}
			if(msg.what==CollectionHandler.MSG_CLEAR_ALL){
				CollectionLoader l=new CollectionLoader(handler,items,page,pageSize);
				l.start();
				loading=false;
				if(items.size()==0){
					emptyLayout.setVisibility(View.VISIBLE);
				}else{
					emptyLayout.setVisibility(View.GONE);
				}
				// The toast is created with empty text and then given the inflated util_toast_mark
				// view, which carries the delete icon and the success text instead.
				Toast toast=Toast.makeText(MyCollection.this,"",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				LayoutInflater li = LayoutInflater.from(MyCollection.this);
				View view = li.inflate(R.layout.util_toast_mark, null);
				ImageView image=(ImageView)view.findViewById(R.id.toast_icon);
				TextView text=(TextView)view.findViewById(R.id.toast_txt);
				image.setBackgroundResource(R.mipmap.my_footprint_icon_delete);
				text.setText("清空成功");
				toast.setView(view);
				toast.show();
			}
		}
	}

}
