/*
 * Passes a tap on an order row's right button to the holder's rigthBtnOnClick. Rapid repeat taps
 * give one call through the debouncing base.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderRightButtonListener extends DebouncingOnClickListener {
  final OrderListAdapter$ViewHolder$$ViewBinder binder;
  final OrderListAdapter.ViewHolder holder;

  OrderRightButtonListener(OrderListAdapter$ViewHolder$$ViewBinder binder, OrderListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.rigthBtnOnClick();
  }
}
