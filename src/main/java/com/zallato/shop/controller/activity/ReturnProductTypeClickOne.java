/*
 * One of three debounced click listeners with the same body; each passes the tapped view to
 * ReturnProductActivity.changeReturnType, which receives the view and can tell the three options
 * apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductTypeClickOne extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductTypeClickOne(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.changeReturnType(view);
  }
}
