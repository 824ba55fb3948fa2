/*
 * Touch listener tied to a BTN_BACK that looks at down and up events without acting on them.
 */
package com.zallato.shop.util;

import android.view.MotionEvent;
import android.view.View;

class BackButtonTouchListener implements View.OnTouchListener {

	final BTN_BACK backButton;
	
	BackButtonTouchListener (BTN_BACK btb) {
		super ();
		backButton = btb;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        
        // Returning false leaves the event unconsumed, so the view's normal press and click
        // handling still runs.
        return false;
	}

}
