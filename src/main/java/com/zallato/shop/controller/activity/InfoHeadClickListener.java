/*
 * Debounced click handler on the user screen; each tap the base class accepts calls the activity's
 * openMyInfoActivity, while rapid repeats are dropped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoHeadClickListener extends DebouncingOnClickListener {
  final UserActivity$$ViewBinder binder;

  final UserActivity activity;

  InfoHeadClickListener(UserActivity$$ViewBinder binder, UserActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.openMyInfoActivity();
  }
}
