/*
 * Debounced Butter Knife binding that calls OrderCommentActivity.submit() on a tap. The base class
 * drops taps that arrive too close together.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentSubmitClickListener extends DebouncingOnClickListener {
  final OrderCommentActivity$$ViewBinder binder;
  final OrderCommentActivity activity;

  OrderCommentSubmitClickListener(OrderCommentActivity$$ViewBinder binder, OrderCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
