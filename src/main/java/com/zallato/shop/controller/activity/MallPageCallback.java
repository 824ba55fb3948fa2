/*
 * Handles the first page of a product search, or a pull-to-refresh. It replaces the list with the
 * new page and resets the page counter. It then chooses between the result list, the no-result
 * view and the network-error view, and sets the footer.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.Mall;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class MallPageCallback implements NetClient.PageCallback<Mall> {
  private final SearchActivity activity;

  MallPageCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPage(PageModel<Mall> page, ApiResponse response) {
    activity.mallPage = page;
    // Later pages start from here: MallScrollListener2 increments pageNumber before each load-more
    // request.
    activity.pageNumber = 1;
    activity.mallAdapter.getItems().clear();
    activity.mallAdapter.getItems().addAll(page.getList());
    //更新adapter数据
    activity.mallAdapter.notifyDataSetChanged();
    // A total page count of 0 means the search found nothing.
    if (page.getTotalPage() == 0) {
      //返回结果为空,显示无搜索结果界面
      activity.bg_noresult.setVisibility(View.VISIBLE);
      activity.network_timeout.setVisibility(View.GONE);
      activity.refreshView.setVisibility(View.GONE);
    } else {
      //显示结果
      activity.bg_noresult.setVisibility(View.GONE);
      activity.network_timeout.setVisibility(View.GONE);
      activity.refreshView.setVisibility(View.VISIBLE);
    }

    // The footer reads as finished on the last page, and as loading otherwise.
    if (page.getLastPage()) {
      activity.showNoData();
    } else {
      activity.showLoading();
    }

    activity.refreshView.refreshComplete();

    // Clearing loading lets MallScrollListener2 request the next page.
    activity.loading = false;
  }

  /**
   * Shows the network-error view in place of both the list and the no-result view, and leaves the
   * items already loaded in the adapter.
   */
  @Override
  public void onPageError(ApiResponse error) {
    //结束刷新
    activity.refreshView.refreshComplete();
    //显示网络中断界面
    activity.network_timeout.setVisibility(View.VISIBLE);
    activity.refreshView.setVisibility(View.GONE);
    activity.bg_noresult.setVisibility(View.GONE);

    // Cleared on failure too, or no later page would ever be requested.
    activity.loading = false;
  }
}
