/*
 * Debounced click handler on the user screen that calls openMyIntegralActivity, the same call
 * DiamondMoneyClickListener makes, for each accepted tap.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZallatoMoneyClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  ZallatoMoneyClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openMyIntegralActivity();
  }
}
