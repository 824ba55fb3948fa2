/*
 * Debounced click handler from VersionUpdateDialog's view binder; it forwards the clicked view to
 * the dialog's onClick, the same method VersionUpdateSecondClickListener calls.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionUpdateClickListener extends DebouncingOnClickListener {
  final VersionUpdateDialog$$ViewBinder binder;
  final VersionUpdateDialog dialog;

  VersionUpdateClickListener(VersionUpdateDialog$$ViewBinder binder,
      VersionUpdateDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onClick(view);
  }
}
