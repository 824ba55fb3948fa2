/*
 * A debounced bridge into OrderSearchActivity.onClick; the ButterKnife base class filters rapid
 * repeat taps before the activity sees the clicked view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSearchClickListener extends DebouncingOnClickListener {
  final OrderSearchActivity$$ViewBinder binder;
  final OrderSearchActivity activity;

  OrderSearchClickListener(OrderSearchActivity$$ViewBinder binder, OrderSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
