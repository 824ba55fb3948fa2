/*
 * Debounced click handler attached by VersionOutDateDialog's view binder; each accepted click
 * calls update on the dialog, without passing the clicked view.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionOutDateUpdateClickListener extends DebouncingOnClickListener {
  final VersionOutDateDialog$$ViewBinder binder;
  final VersionOutDateDialog dialog;

  VersionOutDateUpdateClickListener(VersionOutDateDialog$$ViewBinder binder,
      VersionOutDateDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.update();
  }
}
