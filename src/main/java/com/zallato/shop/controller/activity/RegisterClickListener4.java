/*
 * Relays taps on registration-screen views to UserRegisterActivity.onClick. Extending
 * ButterKnife's DebouncingOnClickListener drops rapid repeated taps before they reach doClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener4 extends DebouncingOnClickListener {

	final UserRegisterActivity$$ViewBinder binder;
	final UserRegisterActivity activity;
	
	RegisterClickListener4(UserRegisterActivity$$ViewBinder binder, UserRegisterActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View v) {
		activity.onClick(v);		
	}

}
