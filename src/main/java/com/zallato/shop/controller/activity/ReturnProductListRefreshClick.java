/*
 * Debounced click listener that calls ReturnProductListActivity.refresh, the same method
 * ReturnProductListRefreshListener calls on a pull gesture, so button and gesture take one path.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductListRefreshClick extends DebouncingOnClickListener {
  final ReturnProductListActivity$$ViewBinder binder;
  final ReturnProductListActivity source;

  ReturnProductListRefreshClick(ReturnProductListActivity$$ViewBinder binder, ReturnProductListActivity returnProductListActivity) {
    this.binder = binder;
    source = returnProductListActivity;
  }

  @Override
  public void doClick(View view) {
    source.refresh();
  }
}
