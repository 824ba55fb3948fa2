package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens the integral screen, the same target as
 * ZallatoMoneyClickListener and DiamondMoneyClickListener.
 */
class NoUserZallatoMoneyClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  NoUserZallatoMoneyClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openMyIntegralActivity();
  }
}
