/*
 * Posted to the main handler when a URL check fails, it reports -1 to the caller's listener.
 */
package com.zallato.shop.util;

class CheckErrorRunnable implements Runnable {
	final UrlCheckThread parent;
	CheckErrorRunnable(UrlCheckThread urlCheckThread) {
		parent = urlCheckThread;
	}

	@Override
	public void run() {
		parent.callback.onResult(-1);
	}
}
