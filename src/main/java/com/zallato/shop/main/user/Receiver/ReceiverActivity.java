/*
 * Lists the saved receivers. Each onResume clears the shared receivers list, hides the empty-state
 * image and starts a ReceiverListTask that fills the list. On code 100 the inner handler shows or
 * hides that image by list size and refreshes the adapter. On 222 it toasts the tag from
 * responseData. The back key returns the current list to the caller as an activity result.
 */
package com.zallato.shop.main.user.Receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.main.user.Receiver.task.ReceiverListTask;

import java.util.ArrayList;
import java.util.HashMap;

// 收货人界面
public class ReceiverActivity extends Activity {
	private TextView titleText;
	private ImageButton addButton;
	ImageView emptyImage;
	/**
	 * Shared with the adapter and each ReceiverListTask, so it is changed only in place.
	 */
	ArrayList<HashMap<String, Object>> receivers = new ArrayList<>();
	private ListView listView;
	private ReceiverAdapter adapter;

	ReceiverHandler handler = new ReceiverHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_receiver);

		listView = (ListView) findViewById(R.id.lv_user_receiver);
		adapter = new ReceiverAdapter(this, receivers);
		listView.setAdapter(adapter);

		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		addButton = (ImageButton) findViewById(R.id.topbar_rightbtn);
		emptyImage = (ImageView) findViewById(R.id.bg_noresult);
		titleText = (TextView) findViewById(R.id.topbar_title);
		addButton.setImageResource(R.mipmap.util_my_address_icon_add);
		titleText.setText("收货地址");

		backButton.setOnClickListener(new ReceiverBackListener(this));
		addButton.setOnClickListener(new AddReceiverListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Empties the list in place so the adapter shows nothing until the reload. The image stays
		// hidden until the handler decides from the new size.
		receivers.removeAll(receivers);
		adapter.notifyDataSetChanged();
		ReceiverListTask receiverListTask = new ReceiverListTask(handler, receivers);
		receiverListTask.start();
		emptyImage.setVisibility(View.GONE);
	}

	// Android手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The whole receivers list is added as a single element. The result's list therefore
			// has size 1, and its first entry is the receivers list.
			ArrayList list = new ArrayList<>();
			list.add(receivers);
			bundle.putParcelableArrayList("list", list);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			// Returns false after setting the result and finishing, so the key is not reported as
			// handled.
			return false;
		} else {
			// Every other key gets the default handling.
			return super.onKeyDown(keyCode, event);
		}
	}


	public class ReceiverHandler extends BaseHandler {
		public ReceiverHandler(Activity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) { // 接口调用成功
				// Zero receivers shows the empty-state image, and any other count hides it.
				if (receivers.size() == 0){
					emptyImage.setVisibility(View.VISIBLE);
				}else {
					emptyImage.setVisibility(View.GONE);
				}
                adapter.notifyDataSetChanged();
			}

			if (msg.what == 222) { // 系统异常
				Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}

		}
	}

}
