/*
 * Passes the clicked view straight to OrderLogisticsActivity.onClick after ButterKnife debouncing,
 * the same forwarding as OrderLogisticsAltClickListener, with all the logic left to the activity.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderLogisticsClickListener4 extends DebouncingOnClickListener {
  final OrderLogisticsActivity$$ViewBinder binder;
  final OrderLogisticsActivity activity;

  OrderLogisticsClickListener4(OrderLogisticsActivity$$ViewBinder binder,
      OrderLogisticsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
