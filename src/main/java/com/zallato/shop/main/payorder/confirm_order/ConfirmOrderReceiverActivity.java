/*
 * Lists the user's receiver addresses and returns the chosen address id to the caller. A
 * ReceiverListTask loads the addresses into addressList, with AddressHandler and
 * AddressListAdapter bound to this activity. The list is reloaded whenever another activity
 * returns here. Pressing back ends the screen with RESULT_OK and the current chooseAid.
 */
package com.zallato.shop.main.payorder.confirm_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.main.user.Receiver.task.ReceiverListTask;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfirmOrderReceiverActivity extends Activity
{
	ImageView noResultImage;

	LoadingDialog loadingDialog;

	/**
	 * Starts as the id passed in, or empty when none was given, and is the value that back
	 * returns.
	 */
	String chooseAid = "";

	Boolean refreshing = false;
	int pendingCount = 0;

	ArrayList<HashMap<String, Object>> addressList = new ArrayList<HashMap<String, Object>>();

	BaseHandler addressHandler = new AddressHandler(this, this);

	BaseAdapter addressAdapter = new AddressListAdapter(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_receiver);
		loadingDialog = new LoadingDialog(this);
		try
		{
			String chooseaid = this.getIntent().getStringExtra("chooseAid");
			if (chooseaid != null)
			{
				chooseAid = chooseaid;
			}
		}
		catch (Exception e)
		{
		}
		View v = this.findViewById(R.id.divide_view);
		v.setVisibility(View.GONE);

		ListView receiverList = (ListView) findViewById(R.id.lv_user_receiver);
		noResultImage = (ImageView) findViewById(R.id.bg_noresult);
		receiverList.setAdapter(addressAdapter);

		ImageButton rightButton = (ImageButton) findViewById(R.id.topbar_rightbtn);
		TextView title = (TextView) findViewById(R.id.topbar_title);
		rightButton.setImageResource(R.mipmap.util_my_address_icon_add);
		title.setText("收货地址");
		ImageButton btn = (ImageButton) this.findViewById(R.id.btn_back);
		btn.setOnClickListener(new BackListener(this));

		rightButton.setOnClickListener(new AddClickListener(this));
		new ReceiverListTask(addressHandler, addressList).start();
		loadingDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any returning activity, whatever its request or result code, triggers a reload: the list
		// is emptied and the adapter notified before the new task refills the same list.
		addressList.removeAll(addressList);
		addressAdapter.notifyDataSetChanged();
		new ReceiverListTask(addressHandler, addressList).start();
		noResultImage.setVisibility(View.GONE);
		loadingDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent();
			intent.putExtra("chooseAid", chooseAid);
			// Back always reports RESULT_OK, even when chooseAid is still empty, and returning
			// false after finish skips the default key handling.
			setResult(RESULT_OK, intent);
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
