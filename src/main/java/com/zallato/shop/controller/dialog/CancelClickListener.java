/*
 * Debounced click handler that ClearHistoryDialog's view binder attaches; each accepted click runs
 * btnCancelOnclick on the dialog given at construction.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final ClearHistoryDialog$$ViewBinder binder;
  final ClearHistoryDialog dialog;

  CancelClickListener(ClearHistoryDialog$$ViewBinder binder, ClearHistoryDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.btnCancelOnclick();
  }
}
