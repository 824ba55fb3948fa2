/*
 * Implements press-back-twice-to-exit. The first press shows a toast and sets backPressed, which
 * ExitHandler clears one second later. A second press within that window opens the home screen and
 * ends the process with System.exit(0).
 */
package com.zallato.shop.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class DoubleBackExit {
	
	boolean backPressed = false;
	Activity activity;
	Handler handler;
	static int MSG_RESET_EXIT = 0;
	
	public DoubleBackExit(Activity ac) {
		activity = ac;
		// The handler is created here, so it runs on the looper of the thread that builds this
		// object.
		handler = new ExitHandler(this);
	}
	
	public void handleBackPress () {
		if (!backPressed) {
			backPressed = true;
	    	Toast toast = Toast.makeText(activity.getApplicationContext(), "亲，连按两次←就退出了!", Toast.LENGTH_SHORT);
			VdsAgent.showToast(toast);
			handler.sendEmptyMessageDelayed(MSG_RESET_EXIT, 1000);
		} else {
			Intent intent = new Intent(Intent.ACTION_MAIN);  
			intent.addCategory(Intent.CATEGORY_HOME);
			activity.startActivity(intent);
			System.exit(0);				
		}
	}
}
