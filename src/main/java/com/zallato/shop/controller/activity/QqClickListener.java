/*
 * Debounced click handler for the user info screen; the base class filters repeat taps, then the
 * view goes to the activity's onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqClickListener extends DebouncingOnClickListener {
  final UserInfoActivty$$ViewBinder binder;

  final UserInfoActivty activity;

  QqClickListener(UserInfoActivty$$ViewBinder binder, UserInfoActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
