/*
 * Debounced click handler for the change-password screen that passes each accepted tap and its
 * view to the activity's onClick, where the screen's clicks are dispatched.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowOldPwdClickListener extends DebouncingOnClickListener {
  final UserChangePassWordActivty$$ViewBinder binder;

  final UserChangePassWordActivty activity;

  ShowOldPwdClickListener(UserChangePassWordActivty$$ViewBinder binder,
      UserChangePassWordActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
