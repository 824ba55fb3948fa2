/*
 * Third of three identical debounced listeners; it forwards the tapped view to
 * ReturnProductActivity.changeReturnLogistics, which gets the view and can therefore tell this
 * choice from the other two.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductLogisticsClickThree extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductLogisticsClickThree(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.changeReturnLogistics(view);
  }
}
