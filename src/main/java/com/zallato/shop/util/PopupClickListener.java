/*
 * Click handler for a ConfirmDialog. It reports the click to VdsAgent, forwards it to the dialog's
 * listener when one is set, then always dismisses the popup window.
 */
package com.zallato.shop.util;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PopupClickListener implements View.OnClickListener {
	
	final ConfirmDialog popup;
	
	PopupClickListener (ConfirmDialog pop) {
		popup = pop;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (popup.listener != null)
			popup.listener.onClick(v);
		
		popup.popupWindow.dismiss();
	}

}
