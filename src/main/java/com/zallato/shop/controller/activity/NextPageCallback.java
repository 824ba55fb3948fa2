/*
 * Appends a further page of malls to the list adapter and clears the loading state. On failure it
 * keeps the current items and shows the response tag as a toast.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.Mall;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

class NextPageCallback implements NetClient.PageCallback<Mall> {
    final MallListActivity activity;

    NextPageCallback(MallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<Mall> response, ApiResponse netResponse) {
        activity.mallPage = response;
        // pageNumber is taken from the response, replacing the value that MallScrollListener
        // incremented before the request.
        activity.pageNumber = response.getPageNumber();
        // Captured before the append: the page's items are inserted from the old count on.
        final int size = activity.adapter.getItems().size();
        activity.adapter.getItems().addAll(response.getList());
        if (response.getLastPage()) {
            activity.showNoData();
        } else {
            activity.showLoading();
        }

        // Inserting only the new range means only the new rows are bound. For example, 20 existing
        // items plus 10 new ones notifies positions 20 to 29.
        activity.adapter.notifyItemRangeInserted(size, response.getList().size());
        activity.isLoading = false;
        activity.refreshView.refreshComplete();
    }

    @Override
    public void onPageError(ApiResponse netResponse) {
        activity.refreshView.refreshComplete();
        activity.isLoading = false;
        activity.showLoading();
        // Position size is one past the last item. Redrawing it after showLoading makes that row
        // reflect the restored loading state.
        activity.adapter.notifyItemChanged(activity.adapter.getItems().size());
        ToastUtil2.show(MyApplication.getInstance(), netResponse.getTag() + "");
    }
}
