/*
 * Forwards a debounced tap on the shop search screen's clear-history control to
 * SearchShopActivity.clearHistory, and does nothing else.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopClearHistoryClickListener extends DebouncingOnClickListener {
  private final SearchShopActivity$$ViewBinder binder;
  private final SearchShopActivity activity;

  ShopClearHistoryClickListener(SearchShopActivity$$ViewBinder binder, SearchShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clearHistory();
  }
}
