/*
 * Sends a debounced tap on a mall list row to the holder's itemClick, so quick repeated taps
 * result in one call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallHolderClickListener extends DebouncingOnClickListener {
  final MallListAdapter$MallHolder$$ViewBinder binder;
  final MallListAdapter.MallHolder holder;

  MallHolderClickListener(MallListAdapter$MallHolder$$ViewBinder binder, MallListAdapter.MallHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.itemClick();
  }
}
