/*
 * Opens the message screen when the home screen's message view is clicked; the ButterKnife base
 * class debounces quick repeat clicks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMessageClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder viewBinder;
  final HomeActivity activity;

  HomeMessageClickListener(HomeActivity$$ViewBinder viewBinder,
      HomeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goMessageActivity();
  }
}
