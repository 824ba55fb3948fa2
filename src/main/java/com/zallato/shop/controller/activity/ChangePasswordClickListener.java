/*
 * Debounced click handler on the user info screen; once ButterKnife's base class lets a click
 * through, the tapped view goes to the activity's shared onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
  final UserInfoActivty$$ViewBinder binder;

  final UserInfoActivty activity;

  ChangePasswordClickListener(UserInfoActivty$$ViewBinder binder, UserInfoActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
