package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.Mall;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

/**
 * Appends further product pages to the existing list.
 */
class MallLoadMoreCallback implements NetClient.PageCallback<Mall> {
  private final SearchActivity activity;

  MallLoadMoreCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPage(PageModel<Mall> page, ApiResponse response) {
    activity.mallPage = page;
    // The old size is where the new items start, so only the added range is refreshed.
    int start = activity.mallAdapter.getItems().size();
    activity.mallAdapter.getItems().addAll(page.getList());
    if (page.getLastPage()) {
      activity.showNoData();
    } else {
      activity.showLoading();
    }
    //更新adapter
    activity.mallAdapter.notifyItemRangeInserted(start, page.getList().size());
    activity.loading = false;
    activity.refreshView.refreshComplete();
  }

  @Override
  public void onPageError(ApiResponse response) {
    activity.refreshView.refreshComplete();
    activity.loading = false;
    // The scroll listener advanced the page before asking, so the failed page is asked again next time.
    activity.pageNumber--;
    activity.showLoading();
    // The argument is the footer position, which equals the item count, for example 20 with 20 items.
    activity.mallAdapter.notifyItemChanged(activity.mallAdapter.getItems().size());
    //Toast提示
    ToastUtil2.show(MyApplication.getInstance(), "" + response.getTag());
  }
}
