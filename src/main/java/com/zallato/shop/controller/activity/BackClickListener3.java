/*
 * Debounced click handler for the change-password screen: rapid repeat taps are dropped by
 * ButterKnife's base class, and each accepted click goes to the activity's onClick with the tapped
 * view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener3 extends DebouncingOnClickListener {
  final UserChangePassWordActivty$$ViewBinder binder;

  final UserChangePassWordActivty activity;

  BackClickListener3(UserChangePassWordActivty$$ViewBinder binder,
      UserChangePassWordActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
