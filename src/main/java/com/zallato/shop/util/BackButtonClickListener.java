/*
 * Closes the activity held by a BTN_BACK when its view is clicked, after reporting the click to
 * the VdsAgent tracking hook.
 */
package com.zallato.shop.util;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BackButtonClickListener implements View.OnClickListener {

	final BTN_BACK backButton;
	
	BackButtonClickListener(BTN_BACK btb) {
		backButton = btb;
	}
	
	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		backButton.activity.finish();
	}

}
