/*
 * Sends a debounced tap on a shop row's like view to the same holder onClick, passing the view so
 * the handler can branch.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopHolderLikeClickListener extends DebouncingOnClickListener {
  final ShopAdapter$MyIViewHolder$$ViewBinder binder;
  final ShopAdapter.MyIViewHolder holder;

  ShopHolderLikeClickListener(ShopAdapter$MyIViewHolder$$ViewBinder binder, ShopAdapter.MyIViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
