/*
 * Relays a debounced click from a view bound by ProductDetailActivity$$ViewBinder to the
 * activity's shared onClick handler. It passes the clicked view so the activity can tell which
 * control fired.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailBinderClickOne extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailBinderClickOne(ProductDetailActivity$$ViewBinder binder, ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
