/*
 * Asks for the next page of orders when the list reaches its end. While no page has arrived yet,
 * or the last one received is not final, it moves pageNumber forward and calls loadOrders(true),
 * whose callback appends.
 */
package com.zallato.shop.controller.fragment;

import com.zallato.shop.widget.LoadMoreListView;

class OrderListLoadMoreListener implements LoadMoreListView.LoadMoreListener {
  final OrderListFragment orderListFragment;

  OrderListLoadMoreListener(OrderListFragment orderListFragment) {
    this.orderListFragment = orderListFragment;
  }

  @Override
  public void onLoadMore() {
    if (orderListFragment.orderPage == null || !orderListFragment.orderPage.getLastPage()) {
      // Incremented before the request; a failed request sets it back (OrderListDataCallback).
      orderListFragment.pageNumber++;
      orderListFragment.loadOrders(true);
    }
  }
}
