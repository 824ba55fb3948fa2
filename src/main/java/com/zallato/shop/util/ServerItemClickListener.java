/*
 * Switches the app to the tapped server address: it stores the address under server_address in the
 * default preferences, then restarts the application.
 */
package com.zallato.shop.util;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;

class ServerItemClickListener implements AdapterView.OnItemClickListener {

	final DevelopModeActivity activity;
	
	ServerItemClickListener (DevelopModeActivity activity) {
		this.activity = activity;
	}
	
	@Instrumented
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// commit writes synchronously, so the new address is on disk before restartApp runs.
		PrefsUtil.getDefaultEditor().putString("server_address", activity.servers[position]).commit();

		MyApplication.getInstance().restartApp();
	}

}
