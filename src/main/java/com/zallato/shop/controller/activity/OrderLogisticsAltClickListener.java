/*
 * Hands a debounced click to OrderLogisticsActivity.onClick along with the clicked view, so the
 * activity's own onClick decides what to do from the view it is given.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderLogisticsAltClickListener extends DebouncingOnClickListener {
  final OrderLogisticsActivity$$ViewBinder binder;
  final OrderLogisticsActivity activity;

  OrderLogisticsAltClickListener(OrderLogisticsActivity$$ViewBinder binder,
      OrderLogisticsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
