/*
 * Shows the order-paid screen: onCreate reads the order id from the intent, hides the top-bar back
 * button, titles the page and wires the home and points buttons. The back key opens an
 * ExitConfirmDialog instead of leaving the page.
 */
package com.zallato.shop.main.payorder.paysuccess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.util.ExitConfirmDialog;

public class PaySuccess2 extends Activity{
	
	ImageButton backButton;
	
	Intent intent = new Intent();
	String orderId = "";
	RelativeLayout topbarLayout;
	TextView titleView;
	String orderPrice = "";
	String orderInfo = "";
	
	Button myIntegralButton;
	Button backHomeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_payorder_paysuccess2);
		
		try{
			// A missing order_id leaves orderId as the empty string.
			String temp = getIntent().getStringExtra("order_id");
			if(temp != null)
				orderId = temp;
		}catch (Exception e) {
		}
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		// The back button is hidden, so the user leaves through the home or points button or
		// through the back-key dialog.
		backButton.setVisibility(View.GONE);
		myIntegralButton = (Button)findViewById(R.id.btn_tomyintegral);
		backHomeButton = (Button)findViewById(R.id.btn_backhome);
		
		titleView = (TextView) findViewById(R.id.topbar_title);
		topbarLayout = (RelativeLayout) findViewById(R.id.topbar_layout);
		titleView.setText("订单支付成功");
		
		backHomeButton.setOnClickListener(new BackHomeClickListener(this));
		myIntegralButton.setOnClickListener(new MyIntegralClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			flag = false;
			@SuppressWarnings("unused")
			ExitConfirmDialog dialog = new ExitConfirmDialog(this);
		}
		// For the back key flag is false, so the && skips super.onKeyDown and the default back
		// action does not run; other keys go to super as usual.
		return flag && super.onKeyDown(keyCode, event);
	}
}
