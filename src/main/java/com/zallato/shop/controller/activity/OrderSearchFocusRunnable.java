/*
 * Focuses the order search bar, then asks the input method manager to toggle the soft keyboard for
 * it.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class OrderSearchFocusRunnable implements Runnable {
  final OrderSearchActivity activity;

  OrderSearchFocusRunnable(OrderSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Focus comes first so the toggled keyboard targets the search bar; toggleSoftInput shows the
    // keyboard if it is hidden and hides it if it is shown.
    activity.orderSearchSearchbar.requestFocus();
    ((InputMethodManager) activity.orderSearchSearchbar.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
        0, InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
