/*
 * Builds the order confirmation screen from cart items passed in the "list" extra. onCreate copies
 * them into cartItems, decides whether the whole order ships free, shows the two coin totals and
 * picks a single-item or multi-item goods view. ConfirmOrderHandler shows or dismisses the loading
 * dialog for incoming messages. On code 100 it opens SelectPayway with the order id, logistics
 * choice, coin counts and free-shipment flag, and then finishes. The chosen address comes back
 * through onActivityResult.
 */
package com.zallato.shop.main.payorder.confirm_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.cart.CartItemList;
import com.zallato.shop.main.payorder.data.PayOrderData;
import com.zallato.shop.main.payorder.selectpayway.SelectPayway;
import com.zallato.shop.main.user.Order.OrderGoodsMultiView;
import com.zallato.shop.main.user.Order.OrderGoodsSingleView;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmOrder extends android.support.v7.app.AppCompatActivity
{
	AddressAdapter addressAdapter;
	FreightAdapter freightAdapter;
	PopupWindow popup;

	RelativeLayout zallatoLayout, diamondLayout;
	TextView zallatoText, diamondText;
	TextView zallatoSumText, diamondSumText;
	/**
	 * Computed once in onCreate from cartItems and forwarded as strings to the payment screen.
	 */
	int zallatoCount, diamondCount; // 松鼠币个数，钻石币个数

	LoadingDialog loadingDialog;

	TextView freightText;
	TextView sumFreightText;

	LinearLayout goodsLayout;

	/**
	 * True only when every received item has is_free_shipment "1"; it is passed to FreightAdapter
	 * and to the payment screen.
	 */
	boolean freeShipment = false;

	public static final int REQUEST_SELECT_ADDRESS = 800;

	PayOrderData payOrderData = new PayOrderData();
	ConfirmOrderHandler orderHandler = new ConfirmOrderHandler(this);

	CartItemList<HashMap<String, Object>> cartItems = new CartItemList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> orderItems = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		loadingDialog = new LoadingDialog(this);

		setContentView(R.layout.main_payorder_confirmorder);

		// The extras must hold a non-empty "list" whose first element is the item list, and each
		// item needs an is_free_shipment entry or the loop throws.
		final List<Parcelable> list = this.getIntent().getExtras().getParcelableArrayList("list");
		List<HashMap<String, Object>> receiveItem = (List<HashMap<String, Object>>) list.get(0);

		int flag = 0;
		for (int i = 0; i < receiveItem.size(); i++)
		{
			HashMap<String, Object> item = receiveItem.get(i);

			if (item.get("is_free_shipment").toString().equals("1"))
			{
				flag++;
			}
			cartItems.add(item);
		}

		// flag counts free-shipping items. For example, 3 items with 2 free gives 2 != 3, so
		// freeShipment stays false. An empty item list gives 0 == 0 and sets it.
		if (flag == cartItems.size())
		{
			freeShipment = true;
		}

		// addressAdapter receives orderItems, which is still empty at this point.
		addressAdapter = new AddressAdapter(this, orderItems);
		freightAdapter = new FreightAdapter(this, freeShipment);

		zallatoLayout = (RelativeLayout) this.findViewById(R.id.zallato);
		diamondLayout = (RelativeLayout) this.findViewById(R.id.diamond);
		zallatoText = (TextView) this.findViewById(R.id.txt_zallato);
		diamondText = (TextView) this.findViewById(R.id.txt_diamond);

		zallatoSumText = (TextView) this.findViewById(R.id.txtsum_zallato);
		diamondSumText = (TextView) this.findViewById(R.id.txtsum_diamond);

		zallatoCount = cartItems.countZallato(cartItems);
		diamondCount = cartItems.countDiamond(cartItems);
		// A zero count hides both the coin row and its sum line; otherwise both are shown, so a
		// count of 5 gives "5" and "5 松鼠币".
		if (zallatoCount != 0)
		{
			zallatoLayout.setVisibility(View.VISIBLE);
			zallatoText.setText("" + zallatoCount);

			zallatoSumText.setVisibility(View.VISIBLE);
			zallatoSumText.setText(zallatoCount + " 松鼠币");
		}
		else
		{
			zallatoLayout.setVisibility(View.GONE);
			zallatoSumText.setVisibility(View.GONE);
		}
		if (diamondCount != 0)
		{
			diamondLayout.setVisibility(View.VISIBLE);
			diamondText.setText("" + diamondCount);

			diamondSumText.setVisibility(View.VISIBLE);
			diamondSumText.setText(diamondCount + " 钻石币");
		}
		else
		{
			diamondLayout.setVisibility(View.GONE);
			diamondSumText.setVisibility(View.GONE);
		}

		zallatoSumText = (TextView) this.findViewById(R.id.txtsum_zallato);
		diamondSumText = (TextView) this.findViewById(R.id.txtsum_diamond);

		freightText = (TextView) this.findViewById(R.id.txt_freight);
		sumFreightText = (TextView) this.findViewById(R.id.txt_Sumfreight);

		Button sure = (Button) this.findViewById(R.id.payorder_btn_applyorder);

		goodsLayout = (LinearLayout) this.findViewById(R.id.order_goodsmodel);

		// More than one item uses the multi-goods view; a single item, or none, uses the single
		// view.
		if (cartItems.size() > 1)
		{
			new OrderGoodsMultiView(this, goodsLayout, cartItems);
		}
		else
		{
			new OrderGoodsSingleView(this, goodsLayout, cartItems);
		}

		ImageButton btn = (ImageButton) this.findViewById(R.id.btn_back);
		TextView title = (TextView) findViewById(R.id.topbar_title);
		title.setText("订单确认");
		sure.setOnClickListener(new SubmitClickListener(this));
		btn.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a RESULT_OK answer to the address request updates the chosen address id; any other
		// result keeps the previous one.
		if (requestCode == REQUEST_SELECT_ADDRESS)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				addressAdapter.selectedAid = data.getStringExtra("chooseAid");
				addressAdapter.refresh();
			}
		}
	}

	public class ConfirmOrderHandler extends BaseHandler
	{
		public ConfirmOrderHandler(Activity activity)
		{
			super(activity);
		}

		@Override
		public void handleMessage(Message message)
		{
			// Code 666 shows the loading dialog, while 200, 222 and 100 each dismiss it before
			// reacting.
			if (message.what == 666)
			{
				if (loadingDialog != null)
				{
					loadingDialog.show();
				}
			}

			if (message.what == 200)
			{
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}

				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
			}

			if (message.what == 222)
			{
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}

				Toast.makeText(getApplicationContext(), result.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}

			if (message.what == 100)
			{
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}

				Intent intent = new Intent(ConfirmOrder.this, SelectPayway.class);
				// order_id must be present in this handler's result map; the logistics name and
				// price are whatever FreightAdapter currently holds.
				intent.putExtra("order_id", orderHandler.result.get("order_id").toString());
				intent.putExtra("LogistName", freightAdapter.logistName);
				intent.putExtra("LogistPrice", freightAdapter.logistPrice);
				intent.putExtra("count_zallato", "" + zallatoCount);
				intent.putExtra("count_diamond", "" + diamondCount);

				if (freeShipment)
				{
					intent.putExtra("is_free_shipment", "1");
				}
				else
				{
					intent.putExtra("is_free_shipment", "0");
				}

				startActivity(intent);
				// finish removes this screen, so going back from the payment screen does not
				// return here.
				finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and never reaches super, so the screen does not close by default; the
		// two listeners attached below are given this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			android.support.v7.app.l.a_2 builder = new android.support.v7.app.l.a_2(this);
			builder.b("是否再浏览商品？");
			builder.a("提示");
			builder.a("确认", new ConfirmExitListener(this));
			builder.b("取消", new CancelExitListener(this));
			builder.b().show();
			return false;
		}
		// Every other key gets the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
