/*
 * Opens the my-orders screen: it sets the top bar title and a search icon, wires the search and
 * back buttons, and gives this activity to OrderTopBarHelper. The hardware back key leaves by
 * restarting DesktopActivity instead of popping this screen.
 */
package com.zallato.shop.main.user.Order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.main.DesktopActivity;

public class MyOrder extends FragmentActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_user_my_order);

		new OrderTopBarHelper(this);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		ImageButton searchButton = (ImageButton) findViewById(R.id.topbar_rightbtn);
		TextView titleView = (TextView) findViewById(R.id.topbar_title);
		
		titleView.setText("我的订单");
		searchButton.setImageResource(R.mipmap.util_my_order_icon_search);
		searchButton.setOnClickListener(new MyOrderSearchListener(this));
		backButton.setOnClickListener(new MyOrderBackListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//如果返回键按下
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Passes jump = 3 to DesktopActivity. With the old task cleared, DesktopActivity
			// becomes the only activity left, so back from there cannot return here.
			Intent intent = new Intent(this,DesktopActivity.class); 
			intent.putExtra("jump",3);//传递参数
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);//新建任务并清空原任务栈
			startActivity(intent);
			finish();
			// Returning false after finish leaves the back key unconsumed; every other key goes
			// to the default handling.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
