/*
 * One of three debounced click listeners with the same body; each passes the tapped view to
 * ReturnProductActivity.changeReturnLogistics, which receives the view and so can tell the three
 * choices apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductLogisticsClickOne extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductLogisticsClickOne(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.changeReturnLogistics(view);
  }
}
