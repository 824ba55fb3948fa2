/*
 * Called by LoadMoreListView when the list asks for more rows: it advances the activity's
 * pageNumber and requests an appended page, but does nothing before the first page has arrived or
 * after the last one.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.widget.LoadMoreListView;

class ReturnProductListLoadMoreListener implements LoadMoreListView.LoadMoreListener {
  final ReturnProductListActivity source;

  ReturnProductListLoadMoreListener(ReturnProductListActivity returnProductListActivity) {
    source = returnProductListActivity;
  }

  @Override
  public void onLoadMore() {
    if (source.orderPage != null && !source.orderPage.getLastPage()) {
      source.pageNumber = source.pageNumber + 1;
      source.loadOrderProducts(true);
    }
  }
}
