/*
 * Debounced click handler for the user info screen; accepted taps go with their view to the
 * activity's onClick, where the info listeners' clicks are handled.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameClickListener extends DebouncingOnClickListener {
  final UserInfoActivty$$ViewBinder binder;

  final UserInfoActivty activity;

  NameClickListener(UserInfoActivty$$ViewBinder binder, UserInfoActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
