/*
 * Forwards debounced clicks on its bound view to OrderSearchActivity.onClick, which receives the
 * view and does the actual work; this class holds no logic of its own.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSearchAltClickListener extends DebouncingOnClickListener {
  final OrderSearchActivity$$ViewBinder binder;
  final OrderSearchActivity activity;

  OrderSearchAltClickListener(OrderSearchActivity$$ViewBinder binder, OrderSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
