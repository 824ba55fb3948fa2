/*
 * Sends a debounced tap on a product attribute item to the holder's onClick along with the tapped
 * view. The holder shares that handler with ProductAttrClickListener.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductAttrItemClickListener extends DebouncingOnClickListener {
  final ProductAttrAdapter$MyIViewHolder$$ViewBinder binder;
  final ProductAttrAdapter.MyIViewHolder holder;

  ProductAttrItemClickListener(ProductAttrAdapter$MyIViewHolder$$ViewBinder binder, ProductAttrAdapter.MyIViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
