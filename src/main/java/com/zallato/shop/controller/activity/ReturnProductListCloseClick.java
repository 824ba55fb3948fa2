/*
 * Debounced click listener that calls ReturnProductListActivity.close; which view was tapped is
 * ignored, so every view bound to this listener closes the screen the same way.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductListCloseClick extends DebouncingOnClickListener {
  final ReturnProductListActivity$$ViewBinder binder;
  final ReturnProductListActivity source;

  ReturnProductListCloseClick(ReturnProductListActivity$$ViewBinder binder, ReturnProductListActivity returnProductListActivity) {
    this.binder = binder;
    source = returnProductListActivity;
  }

  @Override
  public void doClick(View view) {
    source.close();
  }
}
