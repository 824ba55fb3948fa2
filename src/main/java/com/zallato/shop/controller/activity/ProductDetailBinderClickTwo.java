package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for another product detail view, forwarding to the activity's shared
 * onClick with the clicked view.
 */
class ProductDetailBinderClickTwo extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailBinderClickTwo(ProductDetailActivity$$ViewBinder paramProductDetailActivity$$ViewBinder, ProductDetailActivity paramProductDetailActivity) {
    this.binder = paramProductDetailActivity$$ViewBinder;
    this.activity = paramProductDetailActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
