package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for product controls that need a login.
 */
class ProductDetailNeedLoginClickListener extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailNeedLoginClickListener(ProductDetailActivity$$ViewBinder binder,
      ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    // The login check is done in the activity's handler.
    activity.onNeedLoginClick(p0);
  }
}
