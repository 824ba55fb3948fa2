/*
 * Third of three identical debounced listeners; it forwards the tapped view to
 * ReturnProductActivity.changeReturnType, which gets the view and can distinguish this option from
 * the others.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductTypeClickThree extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductTypeClickThree(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.changeReturnType(view);
  }
}
