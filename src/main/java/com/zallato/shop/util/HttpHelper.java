/*
 * Starts a background UrlCheckThread for each checkUrl call; results come back to the given
 * listener through mainHandler.
 */
package com.zallato.shop.util;

import android.os.Handler;

public class HttpHelper {

	/**
	 * Listener for network connectivity check. 
	 */
	public interface NetworkStatusListener {
		public void onResult (int statusCode);
	}
	
	/**
	 * Built with no looper argument, so it binds to the looper of the thread that first loads this
	 * class.
	 */
	static Handler mainHandler = new Handler();
	
	public static void checkUrl (String url, NetworkStatusListener callback) {
		new UrlCheckThread(url, callback).start();
	}

}
