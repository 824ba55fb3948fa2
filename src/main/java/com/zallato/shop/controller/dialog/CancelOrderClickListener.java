/*
 * Confirm-button handler for the delete-order dialog: the debouncing base class filters rapid
 * repeat clicks, and doClick forwards an accepted click to cancelOrder.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelOrderClickListener extends DebouncingOnClickListener {
  private final CancelOrderDialog$$ViewBinder binder;
  private final CancelOrderDialog dialog;

  CancelOrderClickListener(CancelOrderDialog$$ViewBinder binder, CancelOrderDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.cancelOrder();
  }
}
