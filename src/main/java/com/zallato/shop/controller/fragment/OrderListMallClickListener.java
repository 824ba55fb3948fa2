/*
 * Forwards a click on the stroll button to OrderListFragment.openMallListActivity(). The
 * DebouncingOnClickListener base drops clicks that arrive in quick succession.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListMallClickListener extends DebouncingOnClickListener {
  final OrderListFragment$$ViewBinder binder;

  final OrderListFragment orderListFragment;

  OrderListMallClickListener(OrderListFragment$$ViewBinder binder,
      OrderListFragment orderListFragment) {
    this.binder = binder;
    this.orderListFragment = orderListFragment;
  }

  @Override
  public void doClick(View view) {
    orderListFragment.openMallListActivity();
  }
}
