/*
 * Passes a tap on an order row's left button to the holder's leftBtnOnClick. The debouncing base
 * makes rapid repeat taps give one call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderLeftButtonListener extends DebouncingOnClickListener {
  final OrderListAdapter$ViewHolder$$ViewBinder binder;
  final OrderListAdapter.ViewHolder holder;

  OrderLeftButtonListener(OrderListAdapter$ViewHolder$$ViewBinder binder, OrderListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.leftBtnOnClick();
  }
}
