/*
 * Sends a debounced tap to the product attribute holder's onClick and passes the tapped view, so
 * one handler can serve more than one view.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductAttrClickListener extends DebouncingOnClickListener {
  final ProductAttrAdapter$MyIViewHolder$$ViewBinder binder;
  final ProductAttrAdapter.MyIViewHolder holder;

  ProductAttrClickListener(ProductAttrAdapter$MyIViewHolder$$ViewBinder binder, ProductAttrAdapter.MyIViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
