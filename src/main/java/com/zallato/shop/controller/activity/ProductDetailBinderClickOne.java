package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler whose taps pass through the debouncing base class before reaching the activity's
 * shared onClick, which tells buttons apart by the view it receives.
 */
class ProductDetailBinderClickOne extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailBinderClickOne(ProductDetailActivity$$ViewBinder paramProductDetailActivity$$ViewBinder, ProductDetailActivity paramProductDetailActivity) {
    this.binder = paramProductDetailActivity$$ViewBinder;
    this.activity = paramProductDetailActivity;
  }

  @Override
  public void doClick(View paramView) {
    // The view is passed unchanged so the activity can branch on its id.
    this.activity.onClick(paramView);
  }
}
