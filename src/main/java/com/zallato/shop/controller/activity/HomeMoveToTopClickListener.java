/*
 * Scrolls the home screen back to the top when the back-to-top button is clicked; the ButterKnife
 * base class debounces quick repeat clicks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMoveToTopClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder viewBinder;
  final HomeActivity activity;

  HomeMoveToTopClickListener(HomeActivity$$ViewBinder viewBinder,
      HomeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.move2Top();
  }
}
