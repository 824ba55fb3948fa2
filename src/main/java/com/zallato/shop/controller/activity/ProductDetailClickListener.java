package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding onto the product detail activity's onClick.
 */
class ProductDetailClickListener extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailClickListener(ProductDetailActivity$$ViewBinder binder,
      ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    // onClick tells the controls apart by the view passed in.
    activity.onClick(p0);
  }
}
