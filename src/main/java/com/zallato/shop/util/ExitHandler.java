/*
 * Handler owned by DoubleBackExit that clears its backPressed flag when the delayed reset message
 * arrives, closing the double-press window.
 */
package com.zallato.shop.util;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
	
	final DoubleBackExit owner; 
	
	ExitHandler (DoubleBackExit dbe) {
		owner = dbe;
	}
	
    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        if (msg.what == DoubleBackExit.MSG_RESET_EXIT) {
            owner.backPressed = false;
        }
    }
}
