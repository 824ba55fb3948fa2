/*
 * Forwards a tap on a row of the shop hot-word list to SearchShopActivity.onClickHotWord, passing
 * the row position.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ShopHotWordItemClickListener implements AdapterView.OnItemClickListener {
  private final SearchShopActivity$$ViewBinder binder;
  private final SearchShopActivity activity;

  ShopHotWordItemClickListener(SearchShopActivity$$ViewBinder binder, SearchShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The GrowingIO agent hook receives the click before the activity handles it.
    VdsAgent.onItemClick(this, parent, view, position, id);
    activity.onClickHotWord(position);
  }
}
