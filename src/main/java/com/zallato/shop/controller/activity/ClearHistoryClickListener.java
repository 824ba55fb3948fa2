/*
 * Forwards a debounced tap on the search screen's clear-history control to
 * SearchActivity.clearHistory, and does nothing else.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearHistoryClickListener extends DebouncingOnClickListener {
  private final SearchActivity$$ViewBinder binder;
  private final SearchActivity activity;

  ClearHistoryClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clearHistory();
  }
}
