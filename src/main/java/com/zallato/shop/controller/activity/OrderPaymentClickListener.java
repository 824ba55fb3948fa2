/*
 * Debounced click handler on the user screen that passes the tapped view to openMyOrderActivity,
 * the same call IndentClickListener makes.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPaymentClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  OrderPaymentClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openMyOrderActivity(view);
  }
}
