/*
 * Pages the shop search list. When scrolling stops at the bottom it raises pageNumber and calls
 * loadMoreMerchants. During scrolling it shows the back-to-top button once the list has moved past
 * its first rows.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;

class SearchShopScrollListener implements AbsListView.OnScrollListener {
    final SearchShopActivity activity;

    SearchShopScrollListener(SearchShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All of these must hold: the list is idle, the last row is visible, the list cannot
        // scroll further down, a page is loaded, that page is not the last, and no load is
        // running.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(this.activity.lvStore, 1) && this.activity.merchantPage != null && !this.activity.merchantPage.getLastPage() && !this.activity.loading) {
            this.activity.pageNumber = this.activity.pageNumber + 1;
            this.activity.loadMoreMerchants();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Once the last visible row's index exceeds 3 (the fifth row or later), btn2Top becomes
        // visible.
        if (view.getLastVisiblePosition() > 3) {
            this.activity.btn2Top.setVisibility(0);
        } else {
            this.activity.btn2Top.setVisibility(8);
        }
    }
}
