/*
 * Forwards a debounced tap on the bound view to SearchShopActivity.onClickAdd, passing the tapped
 * view along.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopAddButtonClickListener extends DebouncingOnClickListener {
  private final SearchShopActivity$$ViewBinder binder;
  private final SearchShopActivity activity;

  ShopAddButtonClickListener(SearchShopActivity$$ViewBinder binder, SearchShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickAdd(view);
  }
}
