/*
 * Routes a debounced back-button click to OrderListActivity.finishActivity; the ButterKnife base
 * class ignores a second tap that arrives before clicks are re-enabled.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListBackClickListener extends DebouncingOnClickListener {
  final OrderListActivity$$ViewBinder binder;
  final OrderListActivity activity;

  OrderListBackClickListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.finishActivity();
  }
}
