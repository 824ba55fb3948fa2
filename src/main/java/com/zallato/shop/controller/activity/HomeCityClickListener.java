/*
 * Opens the city list screen when the home screen's city view is clicked; the ButterKnife base
 * class debounces quick repeat clicks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCityClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder viewBinder;
  final HomeActivity activity;

  HomeCityClickListener(HomeActivity$$ViewBinder viewBinder,
      HomeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goCityListActivity();
  }
}
