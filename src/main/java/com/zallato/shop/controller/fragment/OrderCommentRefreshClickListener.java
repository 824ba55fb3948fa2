/*
 * Sends a click to OrderCommentFragment.refresh(). Clicks arriving in quick succession are dropped
 * by the DebouncingOnClickListener base.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentRefreshClickListener extends DebouncingOnClickListener {
  final OrderCommentFragment$$ViewBinder binder;

  final OrderCommentFragment orderCommentFragment;

  OrderCommentRefreshClickListener(OrderCommentFragment$$ViewBinder binder,
      OrderCommentFragment orderCommentFragment) {
    this.binder = binder;
    this.orderCommentFragment = orderCommentFragment;
  }

  @Override
  public void doClick(View view) {
    orderCommentFragment.refresh();
  }
}
