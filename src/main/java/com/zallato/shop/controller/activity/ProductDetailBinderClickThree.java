/*
 * Sends a debounced click from a view bound by ProductDetailActivity$$ViewBinder to the activity's
 * common onClick handler. The handler receives the clicked view, and quick repeat taps are dropped
 * before reaching it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailBinderClickThree extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailBinderClickThree(ProductDetailActivity$$ViewBinder binder, ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
