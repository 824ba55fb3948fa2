/*
 * Debounced click handler attached by ClearHistoryDialog's view binder; each accepted click runs
 * btnYesOnclick on the dialog given at construction, ignoring which view fired it.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final ClearHistoryDialog$$ViewBinder binder;
  final ClearHistoryDialog dialog;

  ConfirmClickListener(ClearHistoryDialog$$ViewBinder binder, ClearHistoryDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.btnYesOnclick();
  }
}
