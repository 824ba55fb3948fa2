/*
 * Debounced back-button handler for UserRetrievePassWordActivity. It passes the view to the
 * activity's onClick, and repeat taps that arrive before the base class re-enables itself are
 * ignored.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrievePasswordBackClickListener extends DebouncingOnClickListener {

	final UserRetrievePassWordActivity$$ViewBinder binder;
	final UserRetrievePassWordActivity activity;
	
	RetrievePasswordBackClickListener(UserRetrievePassWordActivity$$ViewBinder binder, UserRetrievePassWordActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View v) {
		activity.onClick(v);		
	}

}
