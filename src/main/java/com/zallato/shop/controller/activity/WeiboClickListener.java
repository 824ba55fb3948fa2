/*
 * Debounced click handler for the user info screen; each tap the base class accepts is handed,
 * with its view, to the activity's onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeiboClickListener extends DebouncingOnClickListener {
  final UserInfoActivty$$ViewBinder binder;

  final UserInfoActivty activity;

  WeiboClickListener(UserInfoActivty$$ViewBinder binder, UserInfoActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
