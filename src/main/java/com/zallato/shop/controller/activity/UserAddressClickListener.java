/*
 * Debounced click handler on the user screen; each accepted tap calls the activity's
 * openReceiverActivity, and quick repeat taps are ignored by the base class.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAddressClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  UserAddressClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openReceiverActivity();
  }
}
