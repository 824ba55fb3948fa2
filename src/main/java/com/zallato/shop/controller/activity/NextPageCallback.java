package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.Mall;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.Toast2;

/**
 * Appends a later page's items to the list and updates the footer state from lastPage.
 */
class NextPageCallback implements NetClient.PageCallback<Mall> {
    final MallListActivity activity;

    NextPageCallback(MallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<Mall> response, ApiResponse netResponse) {
        activity.mallPage = response;
        // Captured before the append, so d gets the old count; for example, 20 shown items give
        // d(20) however many the page adds.
        final int size = activity.adapter.getData().size();
        activity.adapter.getData().addAll(response.getList());
        if (response.getLastPage()) {
            activity.showNoData();
        } else {
            activity.showLoading();
        }

        activity.adapter.d(size);
        activity.isLoading = false;
        activity.refreshView.d();
    }

    @Override
    public void onPageError(ApiResponse netResponse) {
        // On error the items already shown are kept, and the response tag is shown as a toast.
        activity.refreshView.d();
        activity.isLoading = false;
        activity.showLoading();
        activity.adapter.e(activity.adapter.getData().size() + 1);
        Toast2.show(MyApplication.getInstance(), netResponse.getTag() + "");
    }
}
