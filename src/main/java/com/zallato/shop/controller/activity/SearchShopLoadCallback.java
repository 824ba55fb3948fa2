/*
 * Handles the first page of a shop search. It replaces the adapter's merchants with the page,
 * resets the page counter and chooses which of the result list, the no-result view and the timeout
 * view is visible. On success and on failure it ends pull-to-refresh and clears the loading flag,
 * so the scroll listener may ask for more.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class SearchShopLoadCallback implements NetClient.PageCallback<Merchant> {
    final SearchShopActivity activity;

    SearchShopLoadCallback(SearchShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<Merchant> page, ApiResponse response) {
        this.activity.merchantPage = page;
        // From 1 the scroll listener counts later pages upward.
        this.activity.pageNumber = 1;
        this.activity.shopAdapter.getItems().clear();
        this.activity.shopAdapter.getItems().addAll(page.getList());
        this.activity.shopAdapter.notifyDataSetChanged();
        // Zero total pages means nothing matched, so only the no-result background shows (0 is
        // VISIBLE, 8 is GONE).
        if (page.getTotalPage() == 0) {
            this.activity.bg_noresult.setVisibility(0);
            this.activity.network_timeout.setVisibility(8);
            this.activity.refreshView.setVisibility(8);
        } else {
            this.activity.bg_noresult.setVisibility(8);
            this.activity.network_timeout.setVisibility(8);
            this.activity.refreshView.setVisibility(0);
        }
        // The footer shows whether more pages can follow.
        if (page.getLastPage()) {
            this.activity.showFooterNoData();
        } else {
            this.activity.showFooterLoading();
        }
        this.activity.refreshView.refreshComplete();
        this.activity.loading = false;
    }

    @Override
    public void onPageError(ApiResponse response) {
        this.activity.refreshView.refreshComplete();
        this.activity.network_timeout.setVisibility(0);
        this.activity.refreshView.setVisibility(8);
        this.activity.bg_noresult.setVisibility(8);
        this.activity.loading = false;
    }
}
