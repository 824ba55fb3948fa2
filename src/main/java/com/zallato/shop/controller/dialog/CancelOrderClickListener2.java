/*
 * Debounced click handler that CommonDialog's view binder attaches; doClick passes the clicked
 * view to cancelOrder on the dialog it was built with.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelOrderClickListener2 extends DebouncingOnClickListener {
  final CommonDialog$$ViewBinder binder;
  final CommonDialog dialog;

  CancelOrderClickListener2(CommonDialog$$ViewBinder binder, CommonDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.cancelOrder(view);
  }
}
