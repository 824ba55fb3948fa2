/*
 * Debounced click listener that calls ReturnProductActivity.close; the tapped view is ignored, so
 * any view bound to it has the same effect.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductCloseClick extends DebouncingOnClickListener {
  final ReturnProductActivity$$ViewBinder binder;
  final ReturnProductActivity source;

  ReturnProductCloseClick(ReturnProductActivity$$ViewBinder binder, ReturnProductActivity returnProductActivity) {
    this.binder = binder;
    source = returnProductActivity;
  }

  @Override
  public void doClick(View view) {
    source.close();
  }
}
