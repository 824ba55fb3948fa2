/*
 * Passes a debounced click from a view bound by ProductDetailActivity$$ViewBinder on to the
 * activity's onClick method with the clicked view. Butter Knife's base listener filters out rapid
 * repeat taps first.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailBinderClickTwo extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailBinderClickTwo(ProductDetailActivity$$ViewBinder binder, ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
