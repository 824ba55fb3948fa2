/*
 * Second of three identical debounced listeners; it forwards the tapped view to
 * ReturnProductActivity.changeReturnLogistics, which receives it and can distinguish this choice
 * from the first and third.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductLogisticsClickTwo extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductLogisticsClickTwo(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.changeReturnLogistics(view);
  }
}
