/*
 * Relaunches DesktopActivity from a fresh thread after a crash, passing is_show_loading as false.
 */
package com.zallato.shop.util;

import android.content.Intent;
import android.os.Looper;

import com.zallato.shop.controller.activity.DesktopActivity;

class CrashRestartThread extends Thread {
	
	final CrashHandler crashHandler;
	final Throwable throwable;
	
	CrashRestartThread (CrashHandler crashHandler, Throwable ex) {
		super();
		this.crashHandler = crashHandler;
		this.throwable = ex;
	}

	@Override
	public void run() {
		// Looper.prepare gives this thread a message loop. loop() then blocks the thread for good,
		// keeping it alive.
		Looper.prepare();
		if (!CrashHandler.debug) {
			System.out.println("handleException:" + ("ex=" + throwable));
        }
        Intent intent = new Intent(crashHandler.context, DesktopActivity.class);
        intent.putExtra("is_show_loading", false);
        // NEW_TASK is required when starting an activity from a context that is not itself an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        crashHandler.context.startActivity(intent);
        Looper.loop();
	}

}
