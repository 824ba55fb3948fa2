/*
 * Routes a debounced click from a view bound by ProductDetailActivity$$ViewBinder to the
 * activity's onNeedLoginClick handler, passing the clicked view. Butter Knife's base listener
 * filters rapid repeats first.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailLoginClickTwo extends DebouncingOnClickListener {
  final ProductDetailActivity$$ViewBinder binder;
  final ProductDetailActivity activity;

  ProductDetailLoginClickTwo(ProductDetailActivity$$ViewBinder binder, ProductDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onNeedLoginClick(view);
  }
}
