/*
 * Posted to the main handler after a URL check completes, it passes the received HTTP response
 * code to the caller's listener.
 */
package com.zallato.shop.util;

class CheckSuccessRunnable implements Runnable{
	
	final UrlCheckThread parent;
	final int responseCode;
	CheckSuccessRunnable(UrlCheckThread urlCheckThread,int code) {
		parent = urlCheckThread;
		responseCode=code;
	}

	@Override
	public void run() {
		parent.callback.onResult(responseCode);
	}
}
