/*
 * Second of three identical debounced listeners; it forwards the tapped view to
 * SearchActivity.onClick, where the received view lets the three be told apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickTwo extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity source;

  SearchClickTwo(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
    this.binder = binder;
    source = searchActivity;
  }

  @Override
  public void doClick(View view) {
    source.onClick(view);
  }
}
