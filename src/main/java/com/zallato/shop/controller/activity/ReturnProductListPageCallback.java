/*
 * Receives each page of order products for ReturnProductListActivity and writes it into the
 * activity's shared state: orderPage, the adapter's items and which of the list, empty view and
 * timeout view is visible. append, fixed at construction, picks between adding to the current
 * items (load more) and replacing them (refresh). Errors end the pull-to-refresh and switch to the
 * timeout view.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.view.View;

import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

class ReturnProductListPageCallback implements NetClient.PageCallback<OrderProduct> {
  final boolean append;
  final ReturnProductListActivity source;

  ReturnProductListPageCallback(ReturnProductListActivity returnProductListActivity, boolean append) {
    source = returnProductListActivity;
    this.append = append;
  }

  @Override
  public void onPage(PageModel<OrderProduct> page, ApiResponse result) {
    // Stored first because ReturnProductListLoadMoreListener reads its lastPage flag to decide
    // whether to fetch further.
    source.orderPage = page;
    source.refreshView.refreshComplete();
    // The footer shows no-data on the last page and a loading indicator otherwise.
    if (page.getLastPage()) {
      source.lvReturnlist.showNoData();
    } else {
      source.lvReturnlist.showLoading();
    }
    if (!append) {
      source.adapter.getItems().clear();
    }
    source.adapter.getItems().addAll(page.getList());
    // The empty view depends on the reported total row count, not on this page's list; the items
    // are already added when the check runs.
    if(page.getTotalRow()==0){
        source.showOrderNull();
    } else {
        // a page with rows shows the list again (after a timeout or an empty page)
        source.networkTimeout.setVisibility(View.GONE);
        source.orderNull.setVisibility(View.GONE);
        source.lvReturnlist.setVisibility(View.VISIBLE);
    }
    // Runs after all list edits so the adapter redraws once with the final items.
    source.adapter.notifyDataSetChanged();
  }

  @Override
  public void onPageError(ApiResponse result) {
    // Runs on errors too, otherwise the refresh indicator would keep spinning.
    source.refreshView.refreshComplete();
    source.showNetworkTimeout();
    ToastUtil2.show((Context) source, (CharSequence) result.getTag());
  }
}
