/*
 * Debounced click listener that passes the tapped view to ReturnProductActivity.addReturnNum; it
 * is the counterpart of ReturnProductSubNumClick, which calls subReturnNum the same way.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductAddNumClick extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductAddNumClick(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.addReturnNum(view);
  }
}
