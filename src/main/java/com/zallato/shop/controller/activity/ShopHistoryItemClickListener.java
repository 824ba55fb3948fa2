/*
 * Forwards a tap on a row of the shop search history list to SearchShopActivity.onClickHistroy,
 * passing the row position.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShopHistoryItemClickListener implements AdapterView.OnItemClickListener {
  private final SearchShopActivity$$ViewBinder binder;
  private final SearchShopActivity activity;

  ShopHistoryItemClickListener(SearchShopActivity$$ViewBinder binder, SearchShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The GrowingIO agent hook is called first with the same arguments, so the click is recorded
    // before the activity handles it.
    VdsAgent.onItemClick(this, parent, view, position, id);
    activity.onClickHistroy(position);
  }
}
