/*
 * Butter Knife debounced click handler that calls DevelopModeActivity.submit and ignores clicks
 * arriving before the debounce resets.
 */
package com.zallato.shop.util;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {

	final DevelopModeActivity$$ViewBinder binder;
	final DevelopModeActivity activity;

	SubmitClickListener(DevelopModeActivity$$ViewBinder binder,
			DevelopModeActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.submit();
	}
}
