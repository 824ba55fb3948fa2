/*
 * Sends debounced clicks to OrderSearchActivity.onClick with the source view; like the other order
 * search listeners, it only forwards.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSearchOtherClickListener extends DebouncingOnClickListener {
  final OrderSearchActivity$$ViewBinder binder;
  final OrderSearchActivity activity;

  OrderSearchOtherClickListener(OrderSearchActivity$$ViewBinder binder,
      OrderSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
