/*
 * Debounced click handler on the user screen that calls openMyOrderActivity with the tapped view,
 * the same call OrderPaymentClickListener makes.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndentClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  IndentClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openMyOrderActivity(view);
  }
}
