/*
 * Debounced click handler on the user screen; each accepted tap calls the activity's
 * openReturnGoodListActivity, and ButterKnife's base class drops quick repeats.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSalesreturnClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  OrderSalesreturnClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openReturnGoodListActivity();
  }
}
