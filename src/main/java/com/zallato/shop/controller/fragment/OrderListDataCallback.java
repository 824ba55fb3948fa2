/*
 * Applies one page of orders to OrderListFragment. The isRefresh flag, set by loadOrders, marks a
 * load-more request whose page is appended, while a full load clears the adapter first. Each
 * successful page is stored in orderPage, which OrderListLoadMoreListener reads to decide whether
 * to ask for more.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import com.zallato.shop.model.Order;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ToastUtil2;

class OrderListDataCallback implements NetClient.PageCallback<Order> {
  final OrderListFragment orderListFragment;

  /**
   * True for a load-more that appends, false for a full load that replaces the list.
   */
  final boolean isRefresh;

  OrderListDataCallback(OrderListFragment orderListFragment, boolean isRefresh) {
    this.orderListFragment = orderListFragment;
    this.isRefresh = isRefresh;
  }

  @Override
  public void onPage(PageModel<Order> page, ApiResponse response) {
    orderListFragment.orderPage = page;
    orderListFragment.progressBar.setVisibility(View.GONE);
    if (page.getTotalRow() <= 0) {
      orderListFragment.rlNoData.setVisibility(View.VISIBLE);
    } else {
      orderListFragment.lvUserOrder.setVisibility(View.VISIBLE);
      // Full loads clear the old rows here, inside the callback, so those rows stay until the new
      // page arrives.
      if (!isRefresh) {
        orderListFragment.orderAdapter.getItems().clear();
      }
      // The footer shows the no-data state on the last page and the loading state otherwise.
      if (page.getLastPage()) {
        orderListFragment.lvUserOrder.showNoData();
      } else {
        orderListFragment.lvUserOrder.showLoading();
      }
      orderListFragment.orderAdapter.addItems(page.getList());
      orderListFragment.orderAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPageError(ApiResponse response) {
    ToastHelper.showMessage(response);
    // A failed load-more only shows a message, keeps the visible list and sets the page back so the
    // next load-more asks for it again; a failed full load swaps in the no-network view.
    if (isRefresh) {
      orderListFragment.pageNumber--;
      ToastUtil2.show(orderListFragment.getContext(), (CharSequence) response.getTag());
    } else {
      orderListFragment.progressBar.setVisibility(View.GONE);
      orderListFragment.rlNoNetwork.setVisibility(View.VISIBLE);
    }
  }
}
