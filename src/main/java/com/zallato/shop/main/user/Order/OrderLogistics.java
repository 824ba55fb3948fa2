/*
 * Shows the tracking details of one order. onCreate reads the order id and product image name from
 * the intent, binds the list view to the shared items list, and starts a LogisticsTask, plus an
 * ImageLoader when an image name was given; both report back through the inner handler. On code
 * 100 the handler fills the header and the list, and on 101 it sets the product image. On 200 or
 * 222 it dismisses the loading dialog and shows a toast. The copy button opens a one-item dialog
 * whose listener can hand text to copyToClipboard.
 */
package com.zallato.shop.main.user.Order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageCache;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.main.user.Order.adapter.LogisticsAdapter;
import com.zallato.shop.main.user.Order.task.LogisticsTask;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderLogistics extends Activity {
	/**
	 * LogisticsTask fills this list and the adapter reads it. Both get the same instance, so it
	 * must be changed in place and never reassigned, or notifyDataSetChanged would not show the
	 * new rows.
	 */
	ArrayList<HashMap<String, Object>> items = new ArrayList<>();      // 物流信息列表
	String orderId = "";                                               // 订单流水号
	/**
	 * Passed unchanged to LogisticsTask with each request.
	 */
	String sortOrder = "desc";                                         // 排序方式
	String imageName = "";                                             // 商品图片名称
	OrderLogisticsHandler handler = new OrderLogisticsHandler(this);
	LoadingDialog progressDialog;                                      // 加载动画
	private ImageButton backButton;
	private ImageButton copyButton;
	private ListView listView;
	private LogisticsAdapter adapter;
	ImageView logisticsImage;        // 图片
	TextView orderNumberText;        // 物流条码
	TextView expressText;            // 物流公司
	TextView stateText;              // 物流状态
	TextView emptyText;              // 查不到物流信息
	View divider1;                   // 分割线
	View divider2;                   // 分割线
	RelativeLayout logisticsLayout;  // 物流信息
	RelativeLayout logisticsLayout2; // 更多物流信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_order_logistics);

		progressDialog = new LoadingDialog(this);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		copyButton = (ImageButton) findViewById(R.id.btn_copy);
		backButton.setOnClickListener(new OrderBackListener(this));

		// Missing extras leave orderId and imageName at their empty defaults, so the task still
		// starts, with an empty id.
		try {
			String id = getIntent().getStringExtra("order_id");
			if (id != null) orderId = id;

			String name = getIntent().getStringExtra("img_name");
			if (name != null) imageName = name;
		} catch (Exception e) {
		}

		// With no image name, no loader is started and logisticsImage stays as it was inflated.
		if (!imageName.equals("")) {
            ImageLoader imageLoader = new ImageLoader(handler, imageName);
            imageLoader.start();
		}

		logisticsLayout = (RelativeLayout) findViewById(R.id.logistics_layout);
		logisticsLayout2 = (RelativeLayout) findViewById(R.id.logistics_layout2);
		orderNumberText = (TextView) findViewById(R.id.logistics_order_number);
		expressText = (TextView) findViewById(R.id.logistics_express);
		stateText = (TextView) findViewById(R.id.logistics_send);
		emptyText = (TextView) findViewById(R.id.tv_no);
		logisticsImage = (ImageView) findViewById(R.id.logistics_img);
		divider1 = (View) findViewById(R.id.V);
		divider2 = (View) findViewById(R.id.V2);

		listView = (ListView) findViewById(R.id.lv_order_logistics);
		listView.setDividerHeight(0);
		adapter = new LogisticsAdapter(this, items);
		listView.setAdapter(adapter);

		// 加载物流信息
		LogisticsTask logisticsTask = new LogisticsTask(handler, orderId, sortOrder, items);
		logisticsTask.start();

		handler.sendEmptyMessage(666);

		copyButton.setOnClickListener(new CopyListener(this));
	}

	// 复制弹窗
	public Dialog showCopyDialog() {
		// This is a single-entry list dialog, and CopyDialogListener receives the tap on the copy
		// entry. The dialog is returned so the caller can dismiss it.
		final Dialog alertDialog = new AlertDialog.Builder(this).setItems(new String[]{"复制"}, new CopyDialogListener(this)).create();
		alertDialog.show();
		return alertDialog;
	}

	/**
	 * Calls trim on content, so content must not be null. Surrounding whitespace is dropped before
	 * the text is stored.
	 */
	public static void copyToClipboard(final String content, Context ctx) {
		ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(content.trim());
	}

	/**
	 * Dispatches on msg.what. responseData is inherited from BaseHandler and supplies the tag on
	 * 222, and State, ShipperCode and LogisticCode on 100. The enclosing activity is what the base
	 * class receives.
	 */
	public class OrderLogisticsHandler extends BaseHandler {
		public OrderLogisticsHandler(Activity activity) {
			super(OrderLogistics.this);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 666) {

			}

			if (msg.what == 200) { // 服务器超时
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			}

			if (msg.what == 222) { // 系统异常
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}

			if (msg.what == 100) { // 接口调用成功
				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				// An empty list only shows a toast and leaves the header, copy button and list as
				// they were. Otherwise all of them are made visible and filled.
				if (items.size() == 0) {
					ToastUtil.show(OrderLogistics.this, "查不到物流信息");
				} else {
					adapter.notifyDataSetChanged();
					stateText.setVisibility(View.VISIBLE);         // 物流状态
					expressText.setVisibility(View.VISIBLE);       // 物流公司
					orderNumberText.setVisibility(View.VISIBLE);   // 物流单号
					emptyText.setVisibility(View.GONE);            // 查不到物流信息
					copyButton.setVisibility(View.VISIBLE);
					listView.setVisibility(View.VISIBLE);
					divider2.setVisibility(View.VISIBLE);
					// State is compared as a string: 2 gives in transit, 3 signed for, 4 problem
					// shipment. Any other value leaves stateText unchanged.
					if (handler.responseData.get("State").equals("2")) {
						stateText.setText("在途中");
					} else if (handler.responseData.get("State").equals("3")) {
						stateText.setText("签收");
					} else if (handler.responseData.get("State").equals("4")) {
						stateText.setText("问题件");
					}
					expressText.setText(handler.responseData.get("ShipperCode").toString());
					orderNumberText.setText(handler.responseData.get("LogisticCode").toString());
				}
			}

			if (msg.what == 101) {
				// Reads what the loader stored in ImageCache under imageName, and a null bitmap
				// leaves the view untouched.
				Bitmap bitmap = ImageCache.getBitmap(imageName, 3);
				if (bitmap != null) {
					logisticsImage.setBackgroundDrawable(new BitmapDrawable(bitmap));
				}
			}

		}
	}

}
