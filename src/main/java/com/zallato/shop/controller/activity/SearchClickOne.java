/*
 * One of three debounced listeners with the same body; each passes the tapped view to
 * SearchActivity.onClick, which gets the view and can branch on it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickOne extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity source;

  SearchClickOne(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
    this.binder = binder;
    source = searchActivity;
  }

  @Override
  public void doClick(View view) {
    source.onClick(view);
  }
}
