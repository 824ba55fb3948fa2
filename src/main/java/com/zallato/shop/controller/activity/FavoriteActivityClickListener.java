/*
 * Routes a debounced click on a FavoriteActivity view to the activity's own onClick, so a burst of
 * quick repeat clicks reaches the activity only once.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteActivityClickListener extends DebouncingOnClickListener {
  final FavoriteActivity$$ViewBinder viewBinder;
  final FavoriteActivity activity;

  FavoriteActivityClickListener(
    FavoriteActivity$$ViewBinder viewBinder, FavoriteActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
