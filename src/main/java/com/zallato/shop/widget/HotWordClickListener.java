/*
 * Forwards a tap to the owning HotWordView's listener, passing the tapped view's text. The
 * analytics agent is notified first. Nothing else happens when no listener is set.
 */
package com.zallato.shop.widget;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HotWordClickListener implements View.OnClickListener  {

	final HotWordView hotWordView;
	
	HotWordClickListener(HotWordView hotWordView) {
		this.hotWordView = hotWordView;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		TextView tv = (TextView) v;
		if (hotWordView.onHotWordClickListener != null) {
			hotWordView.onHotWordClickListener.onHotWordClick(tv.getText().toString());
		}
	}
	
}
