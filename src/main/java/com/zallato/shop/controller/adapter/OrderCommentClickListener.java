/*
 * Calls the holder's openCommentActivity when its order row is tapped. The debouncing base
 * collapses quick repeated taps into a single call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentClickListener extends DebouncingOnClickListener {
  final OrderCommentAdapter$ViewHoader$$ViewBinder binder;
  final OrderCommentAdapter.ViewHoader holder;

  OrderCommentClickListener(OrderCommentAdapter$ViewHoader$$ViewBinder binder, OrderCommentAdapter.ViewHoader holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.openCommentActivity();
  }
}
