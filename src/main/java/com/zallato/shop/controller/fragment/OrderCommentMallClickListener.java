/*
 * Sends a click to OrderCommentFragment.openMallListActivity(). The listener is built with the
 * view binder and the target fragment, and its base class drops clicks that come in quick
 * succession.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentMallClickListener extends DebouncingOnClickListener {
  final OrderCommentFragment$$ViewBinder binder;

  final OrderCommentFragment orderCommentFragment;

  OrderCommentMallClickListener(OrderCommentFragment$$ViewBinder binder,
      OrderCommentFragment orderCommentFragment) {
    this.binder = binder;
    this.orderCommentFragment = orderCommentFragment;
  }

  @Override
  public void doClick(View view) {
    orderCommentFragment.openMallListActivity();
  }
}
