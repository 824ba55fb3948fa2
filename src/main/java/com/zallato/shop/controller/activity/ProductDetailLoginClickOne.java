/*
 * Sends a debounced click from a view bound by ProductDetailActivity$$ViewBinder to the activity's
 * onNeedLoginClick handler, along with the clicked view. Quick repeat taps are dropped before
 * reaching it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailLoginClickOne extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailLoginClickOne(ProductDetailActivity$$ViewBinder binder, ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onNeedLoginClick(view);
  }
}
