/*
 * Forwards a debounced click on the invite-code screen's button to the activity's onClick, passing
 * the clicked view unchanged.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputCodeButtonClickListener extends DebouncingOnClickListener {
  final InputCodeWebviewActivity$$ViewBinder viewBinder;
  final InputCodeWebviewActivity activity;

  InputCodeButtonClickListener(
    InputCodeWebviewActivity$$ViewBinder viewBinder,
      InputCodeWebviewActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
