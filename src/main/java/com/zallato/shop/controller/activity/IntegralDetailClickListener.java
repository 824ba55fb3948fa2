/*
 * Forwards a debounced click on an integral detail view to the activity's onClick, passing the
 * clicked view unchanged.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralDetailClickListener extends DebouncingOnClickListener {
  final IntegralDetailActivity$$ViewBinder viewBinder;
  final IntegralDetailActivity activity;

  IntegralDetailClickListener(IntegralDetailActivity$$ViewBinder viewBinder,
      IntegralDetailActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
