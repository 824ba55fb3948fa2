/*
 * Handles the response to a first-page mall request. It replaces the adapter's items with the new
 * page and chooses which of the list, no-result and timeout views is shown. Both success and error
 * end the pull-to-refresh animation and clear isLoading, which MallScrollListener checks before it
 * loads more.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.Mall;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class FirstPageCallback implements NetClient.PageCallback<Mall> {
    final MallListActivity activity;

    FirstPageCallback(MallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<Mall> response, ApiResponse netResponse) {
        // mallPage is kept so that MallScrollListener can tell whether the last page has been
        // reached. pageNumber restarts at 1.
        activity.mallPage = response;
        activity.pageNumber = 1;
        activity.adapter.getItems().clear();
        activity.adapter.getItems().addAll(response.getList());
        activity.adapter.notifyDataSetChanged();
        // A total page count of 0 means nothing matched, so only the no-result view is shown.
        if (response.getTotalPage() == 0) {
            activity.bg_noresult.setVisibility(View.VISIBLE);
            activity.network_timeout.setVisibility(View.GONE);
            activity.refreshView.setVisibility(View.GONE);
        } else {
            activity.bg_noresult.setVisibility(View.GONE);
            activity.network_timeout.setVisibility(View.GONE);
            activity.refreshView.setVisibility(View.VISIBLE);
        }
        // The activity's no-data or loading state is chosen by whether more pages remain after
        // this one.
        if (response.getLastPage()) {
            activity.showNoData();
        } else {
            activity.showLoading();
        }
        activity.refreshView.refreshComplete();
        activity.isLoading = false;
    }

    @Override
    public void onPageError(ApiResponse netResponse) {
        activity.refreshView.refreshComplete();
        activity.network_timeout.setVisibility(View.VISIBLE);
        activity.refreshView.setVisibility(View.GONE);
        activity.bg_noresult.setVisibility(View.GONE);
        activity.isLoading = false;
    }
}
