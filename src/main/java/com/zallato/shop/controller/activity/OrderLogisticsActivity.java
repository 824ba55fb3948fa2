/*
 * Shows the delivery tracking for one order. onCreate reads the order id and an image URI from the
 * intent and shows the image when one is given. It then attaches a TimelineAdapter over an empty
 * list and requests the delivery details, with a loading dialog up and the response handed to
 * OrderLogisticsQueryCallback. The copy button opens a one-item dialog whose choice goes to
 * OrderLogisticsCopyDialogListener, and copyToClipboard does the trimmed clipboard write.
 */
package com.zallato.shop.controller.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.TimelineAdapter;
import com.zallato.shop.model.LogisticsDetail;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderLogisticsActivity extends BaseActivity {

	@Bind(R.id.logistics_img) SimpleDraweeView logisticsImg; //物流图片

	@Bind(R.id.logistics_send) TextView logisticsSend;
	@Bind(R.id.logistics_express) TextView logisticsExpress; // 物流名称
	@Bind(R.id.logistics_order_number) TextView logisticsOrderNumber; //物流单号

	@Bind(R.id.logistics_layout) RelativeLayout logisticsLayout;

	@Bind(R.id.V) View V;

	@Bind(R.id.logistics_layout2) RelativeLayout logisticsLayout2;

	@Bind(R.id.V2) View V2;

	@Bind(R.id.lv_order_logistics) ListView lvOrderLogistics;

	@Bind(R.id.tv_no) TextView tvNo;

	// 复制快递单号至手机剪切板
	public Dialog showCopyDialog() {
		// Create just a dialog with one item
		Dialog dialog = new AlertDialog.Builder(this)
				.setItems(new String[] {"复制"}, new OrderLogisticsCopyDialogListener(this))
				.create();
		// create() always returns a non-null dialog, so this check is always true and the dialog
		// is shown through VdsAgent.showDialog.
		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog(dialog);
		}
		return dialog;
	}

	public static void copyToClipboard(String src, Context context) {
		String string = src;
		ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Leading and trailing whitespace is stripped before copying; a null src fails with a
		// NullPointerException here.
		clip.setText(string.trim()); //去掉首尾空白
	}

	@Bind(R.id.btn_copy) ImageButton btnCopy; 

	// 返回、复制按钮
	@OnClick({R.id.btn_back, R.id.btn_copy})
	@Instrumented
	public void onClick(View v) {
		// Reports the click to the GrowingIO agent before the normal handling.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
			case R.id.btn_copy:
				showCopyDialog();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_order_logistics);
		handler = new Handler();
		loadingDialog = new LoadingDialog(this);
		// getStringExtra returns null when the extra is missing, replacing the field's empty
		// default.
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		imageName = getIntent().getStringExtra(EXTRA_IMG_NAME);
		if (!TextUtils.isEmpty(imageName)) {
			logisticsImg.setImageURI(Uri.parse(imageName)); //加载物流图片
		}
		timelineAdapter = new TimelineAdapter(this, new ArrayList<LogisticsDetail.Traces>());
		lvOrderLogistics.setAdapter(timelineAdapter);
		loadLogistics();
	}

	private void loadLogistics() {
		// Shown before the request is sent, so progress is visible while it runs.
		loadingDialog.show();
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("order_id", orderId);
		// The sort order, which stays at "desc" because nothing in this class changes it.
		parameters.put("ord", sortOrder);
		NetClient.postResult(ApiUrls.DELIVER_DETAIL_URL, parameters, new OrderLogisticsQueryCallback(this));
	}

	ArrayList<HashMap<String, Object>> timelineItems = new ArrayList<HashMap<String, Object>>();
	String orderId = "";
	String sortOrder = "desc";
	String imageName = "";
	private Handler handler;
	LoadingDialog loadingDialog;
	TimelineAdapter timelineAdapter;

	public static final String EXTRA_ORDER_ID = "extra_order_id";
	public static final String EXTRA_IMG_NAME = "img_name";
}
