/*
 * Forwards a debounced click on a second integral detail view to the same activity onClick, which
 * receives the clicked view unchanged.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralDetailSecondClickListener extends DebouncingOnClickListener {
  final IntegralDetailActivity$$ViewBinder viewBinder;
  final IntegralDetailActivity activity;

  IntegralDetailSecondClickListener(
    IntegralDetailActivity$$ViewBinder viewBinder,
      IntegralDetailActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
