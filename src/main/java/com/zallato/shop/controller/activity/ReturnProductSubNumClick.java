/*
 * Debounced click listener that passes the tapped view to ReturnProductActivity.subReturnNum; it
 * mirrors ReturnProductAddNumClick, which calls addReturnNum the same way.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductSubNumClick extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductSubNumClick(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.subReturnNum(view);
  }
}
