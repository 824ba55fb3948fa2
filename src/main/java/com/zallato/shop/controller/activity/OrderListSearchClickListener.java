/*
 * Opens the order search screen through OrderListActivity.openMyOrderSearchActivity when the bound
 * view is clicked, with repeat taps debounced by the ButterKnife base class.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListSearchClickListener extends DebouncingOnClickListener {
  final OrderListActivity$$ViewBinder binder;
  final OrderListActivity activity;

  OrderListSearchClickListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.openMyOrderSearchActivity();
  }
}
