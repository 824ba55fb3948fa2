/*
 * Relays taps on set-password views to UserRegSetPasswordActivity.onClick, passing the view
 * unchanged. Extending ButterKnife's DebouncingOnClickListener drops rapid repeated taps before
 * they reach doClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordClickListener extends DebouncingOnClickListener {

	final UserRegSetPasswordActivity$$ViewBinder binder;
	final UserRegSetPasswordActivity activity;
	
	SetPasswordClickListener(UserRegSetPasswordActivity$$ViewBinder binder, UserRegSetPasswordActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View v) {
		activity.onClick(v);		
	}

}
