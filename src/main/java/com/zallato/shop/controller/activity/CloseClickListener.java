/*
 * Debounced listener for BusinessRegWebActivity that calls the activity's close method. Unlike the
 * onClick forwarders, it does not pass the clicked view on.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final BusinessRegWebActivity$$ViewBinder binder;
  final BusinessRegWebActivity activity;

  CloseClickListener(BusinessRegWebActivity$$ViewBinder binder, BusinessRegWebActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.close();
  }
}
