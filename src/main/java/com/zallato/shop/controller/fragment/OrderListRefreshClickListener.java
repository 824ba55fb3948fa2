/*
 * Forwards a click on the refresh button to OrderListFragment.refresh(), which reloads from page
 * 1. Clicks in quick succession are dropped by the base class.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListRefreshClickListener extends DebouncingOnClickListener {
  final OrderListFragment$$ViewBinder binder;

  final OrderListFragment orderListFragment;

  OrderListRefreshClickListener(OrderListFragment$$ViewBinder binder,
      OrderListFragment orderListFragment) {
    this.binder = binder;
    this.orderListFragment = orderListFragment;
  }

  @Override
  public void doClick(View view) {
    orderListFragment.refresh();
  }
}
