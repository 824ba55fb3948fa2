/*
 * Binds views for DevelopModeActivity in the ButterKnife way. bind finds lv_server and et_server
 * in the source and stores them in the activity's fields, then routes btn_submit clicks through
 * SubmitClickListener; unbind clears the two fields.
 */
package com.zallato.shop.util;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Binds the developer screen's server list and address field, and routes the submit button to
 * submit.
 */
public class DevelopModeActivity$$ViewBinder<T extends DevelopModeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
		View view;
		// findRequiredView raises an error naming this field when the id is absent from the
		// layout.
		view = finder.findRequiredView(source, R.id.lv_server, "field 'lvServer'");
		activity.lvServer = finder.castView(view, R.id.lv_server, "field 'lvServer'");
		view = finder.findRequiredView(source, R.id.et_server, "field 'etServer'");
		activity.etServer = finder.castView(view, R.id.et_server, "field 'etServer'");
		view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
		// The button is not kept in a field, so unbind has nothing to clear for it.
		view.setOnClickListener(new SubmitClickListener(this, activity));
	}

	@Override
	public void unbind(T target) {
		target.lvServer = null;
		target.etServer = null;
	}
}
