/*
 * List adapter over DevelopModeActivity.servers that shows each address as a plain TextView and
 * colours the current one red.
 */
package com.zallato.shop.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class ServerAdapter extends BaseAdapter {

	final DevelopModeActivity activity;

	ServerAdapter(DevelopModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.servers.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.servers[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell entries apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on each call instead of reusing convertView.
		TextView tv = new TextView(activity);
		if (activity.currentServer.equals(activity.servers[position])) {
			tv.setTextColor(Color.RED);
		}
		tv.setPadding(0, 70, 0, 70);
		tv.setText(activity.servers[position]);
		return tv;
	}

}
