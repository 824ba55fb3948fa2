/*
 * Connects the pull-to-refresh gesture of ZallaToRefreshLayout to
 * ReturnProductListActivity.refresh, the same call the refresh button makes.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.widget.ZallaToRefreshLayout;

class ReturnProductListRefreshListener implements ZallaToRefreshLayout.OnRefreshListener {
  final ReturnProductListActivity source;

  ReturnProductListRefreshListener(ReturnProductListActivity returnProductListActivity) {
    source = returnProductListActivity;
  }

  @Override
  public void onRefresh() {
    source.refresh();
  }
}
