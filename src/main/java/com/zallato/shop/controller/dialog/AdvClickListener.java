/*
 * Click handler for the advertisement image: the debouncing base class filters rapid repeat
 * clicks, and doClick forwards an accepted click to the dialog's onClickAdv.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvClickListener extends DebouncingOnClickListener {
  private final AdvertisementDialog$$ViewBinder binder;
  private final AdvertisementDialog dialog;

  AdvClickListener(AdvertisementDialog$$ViewBinder binder, AdvertisementDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onClickAdv();
  }
}
