/*
 * Debounced click handler on the user screen that calls the activity's openCheckinWebActivity for
 * each tap accepted by ButterKnife's base class.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SigninClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  SigninClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openCheckinWebActivity();
  }
}
