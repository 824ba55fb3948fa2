/*
 * Shares activity state with the first-page callback and the scroll listener: merchantPage, the
 * adapter items, the loading flag and pageNumber. On success the newest page is kept, so its
 * last-page flag decides whether the next scroll asks for another.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

/**
 * Callback for later search pages. It appends to the adapter; a failed page sets the counter back
 * so the next scroll asks for it again.
 */
class SearchShopLoadMoreCallback implements NetClient.PageCallback<Merchant> {
    final SearchShopActivity activity;

    SearchShopLoadMoreCallback(SearchShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<Merchant> page, ApiResponse response) {
        this.activity.merchantPage = page;
        this.activity.shopAdapter.getItems().addAll(page.getList());
        if (page.getLastPage()) {
            this.activity.showFooterNoData();
        } else {
            this.activity.showFooterLoading();
        }
        this.activity.shopAdapter.notifyDataSetChanged();
        this.activity.loading = false;
        this.activity.refreshView.refreshComplete();
    }

    @Override
    public void onPageError(ApiResponse response) {
        this.activity.refreshView.refreshComplete();
        this.activity.loading = false;
        // Undoes the increment made by the scroll listener: if page 3 fails, pageNumber drops back
        // to 2 and the next scroll asks for 3 again.
        this.activity.pageNumber = this.activity.pageNumber - 1;
        this.activity.showFooterLoading();
        this.activity.shopAdapter.notifyDataSetChanged();
        // Concatenating with an empty string turns the response tag into the toast's text.
        ToastUtil2.show(MyApplication.getInstance(), "" + response.getTag());
    }
}
