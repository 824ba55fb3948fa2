/*
 * One of two debounced listeners with the same body; both pass the tapped view to
 * SearchActivity.onClickAdd, which gets the view and can tell them apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAddClickOne extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity source;

  SearchAddClickOne(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
    this.binder = binder;
    source = searchActivity;
  }

  @Override
  public void doClick(View view) {
    source.onClickAdd(view);
  }
}
