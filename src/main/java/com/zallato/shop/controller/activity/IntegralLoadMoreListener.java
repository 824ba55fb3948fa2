/*
 * Runs when the integral list asks for more rows. It shows a spinner or a no-data footer, and
 * requests the next page only when a page has loaded, it was not the last one, and it had rows.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.widget.LoadMoreListView;

class IntegralLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final IntegralDetailActivity activity;

    IntegralLoadMoreListener(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // No page has arrived yet, so only the spinner is shown and no request is made.
        if (activity.pageModel == null) {
            activity.listView.showLoading();
        } else if (activity.pageModel.getLastPage() || activity.pageModel.getList().size() == 0) {
            activity.listView.showNoData();
        } else {
            activity.listView.showLoading();
            // Pull-to-refresh asks for page 0, so after page 2 this asks for page 3; the true flag
            // makes IntegralPageCallback append the rows instead of replacing them.
            activity.loadPage(activity.pageModel.getPageNumber() + 1, true);
        }
    }
}
