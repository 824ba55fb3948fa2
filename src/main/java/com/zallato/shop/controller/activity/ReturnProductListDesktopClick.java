/*
 * Debounced click listener that calls ReturnProductListActivity.openDesktopActivity, ignoring the
 * tapped view; the debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductListDesktopClick extends DebouncingOnClickListener {
  final ReturnProductListActivity$$ViewBinder binder;
  final ReturnProductListActivity source;

  ReturnProductListDesktopClick(ReturnProductListActivity$$ViewBinder binder, ReturnProductListActivity returnProductListActivity) {
    this.binder = binder;
    source = returnProductListActivity;
  }

  @Override
  public void doClick(View view) {
    source.openDesktopActivity();
  }
}
