/*
 * Sends a debounced tap on a shop row to the holder's onClick, passing the tapped view so the
 * handler can tell views apart.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopHolderClickListener extends DebouncingOnClickListener {
  final ShopAdapter$MyIViewHolder$$ViewBinder binder;
  final ShopAdapter.MyIViewHolder holder;

  ShopHolderClickListener(ShopAdapter$MyIViewHolder$$ViewBinder binder, ShopAdapter.MyIViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
