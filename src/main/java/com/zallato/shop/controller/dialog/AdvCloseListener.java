/*
 * Close-button handler for the advertisement dialog: the debouncing base class filters rapid
 * repeat clicks, and doClick forwards an accepted click to the dialog's onClickClose, which hides
 * it.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvCloseListener extends DebouncingOnClickListener {
  private final AdvertisementDialog$$ViewBinder binder;
  private final AdvertisementDialog dialog;

  AdvCloseListener(AdvertisementDialog$$ViewBinder binder, AdvertisementDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onClickClose();
  }
}
