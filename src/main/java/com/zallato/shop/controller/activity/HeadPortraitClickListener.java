/*
 * Debounced click handler for the user info screen; after ButterKnife's base class filters repeat
 * taps, the tapped view is handed to the activity's onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadPortraitClickListener extends DebouncingOnClickListener {
  final UserInfoActivty$$ViewBinder binder;

  final UserInfoActivty activity;

  HeadPortraitClickListener(UserInfoActivty$$ViewBinder binder, UserInfoActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
