/*
 * Forwards a debounced tap on the bound view to SearchShopActivity.onClickAdd, passing on the view
 * so the activity can tell which one was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopAddClickListener extends DebouncingOnClickListener {
  private final SearchShopActivity$$ViewBinder binder;
  private final SearchShopActivity activity;

  ShopAddClickListener(SearchShopActivity$$ViewBinder binder, SearchShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickAdd(view);
  }
}
