/*
 * Second debounced handler from VersionUpdateDialog's view binder; like VersionUpdateClickListener
 * it passes the clicked view to the dialog's onClick, so any difference between the two bound
 * views rests on that view argument.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionUpdateSecondClickListener extends DebouncingOnClickListener {
  final VersionUpdateDialog$$ViewBinder binder;
  final VersionUpdateDialog dialog;

  VersionUpdateSecondClickListener(VersionUpdateDialog$$ViewBinder binder,
      VersionUpdateDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onClick(view);
  }
}
