/*
 * Second of three identical debounced listeners; it forwards the tapped view to
 * ReturnProductActivity.changeReturnType, which receives it and can tell this option from the
 * first and third.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductTypeClickTwo extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductTypeClickTwo(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.changeReturnType(view);
  }
}
