/*
 * Routes a debounced tap on a message row to the holder's rlClick. Taps in quick succession
 * collapse into one call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageHolderClickListener extends DebouncingOnClickListener {
  final MessageListAdapter$ViewHolder$$ViewBinder binder;
  final MessageListAdapter.ViewHolder holder;

  MessageHolderClickListener(MessageListAdapter$ViewHolder$$ViewBinder binder, MessageListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.rlClick();
  }
}
