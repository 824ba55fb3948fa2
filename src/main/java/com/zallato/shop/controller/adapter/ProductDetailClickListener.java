/*
 * Calls the product row holder's openProductDetailActivity on a tap. The debouncing base turns
 * rapid repeat taps into one call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailClickListener extends DebouncingOnClickListener {
  final ProductListAdapter$ViewHolder$$ViewBinder binder;
  final ProductListAdapter.ViewHolder holder;

  ProductDetailClickListener(ProductListAdapter$ViewHolder$$ViewBinder binder, ProductListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.openProductDetailActivity();
  }
}
