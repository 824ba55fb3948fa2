/*
 * Debounced click handler attached by CommonDialog's view binder; each accepted click calls close
 * on the bound dialog, passing along the clicked view.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final CommonDialog$$ViewBinder binder;
  final CommonDialog dialog;

  CloseClickListener(CommonDialog$$ViewBinder binder, CommonDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.close(view);
  }
}
