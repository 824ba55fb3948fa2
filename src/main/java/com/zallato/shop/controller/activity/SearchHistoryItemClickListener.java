/*
 * Item-click listener for SearchActivity's history list: after passing the event to VdsAgent it
 * hands the tapped row's position to onClickHistroy.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity source;

  SearchHistoryItemClickListener(SearchActivity$$ViewBinder binder, SearchActivity searchActivity) {
    this.binder = binder;
    source = searchActivity;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // Only the adapter position is forwarded; the row view and id are dropped, so onClickHistroy
    // works from the index alone.
    source.onClickHistroy(position);
  }
}
