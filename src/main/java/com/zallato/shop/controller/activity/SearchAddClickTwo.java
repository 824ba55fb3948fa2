/*
 * Second of two identical debounced listeners; it forwards the tapped view to
 * SearchActivity.onClickAdd, which receives it and can distinguish the two.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAddClickTwo extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity source;

  SearchAddClickTwo(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
    this.binder = binder;
    source = searchActivity;
  }

  @Override
  public void doClick(View view) {
    source.onClickAdd(view);
  }
}
