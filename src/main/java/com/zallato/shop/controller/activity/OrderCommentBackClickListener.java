/*
 * Debounced Butter Knife binding that calls OrderCommentActivity.back() when its view is tapped.
 * The base class filters out rapid repeat taps.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentBackClickListener extends DebouncingOnClickListener {
  final OrderCommentActivity$$ViewBinder binder;
  final OrderCommentActivity activity;

  OrderCommentBackClickListener(OrderCommentActivity$$ViewBinder binder, OrderCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
