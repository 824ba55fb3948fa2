/*
 * Debounced click handler on the change-password screen; after ButterKnife's base class accepts a
 * tap, the tapped view is passed to the activity's onClick for dispatch.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrievePwdClickListener extends DebouncingOnClickListener {
  final UserChangePassWordActivty$$ViewBinder binder;

  final UserChangePassWordActivty activity;

  RetrievePwdClickListener(UserChangePassWordActivty$$ViewBinder binder,
      UserChangePassWordActivty activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
