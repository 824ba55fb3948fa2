/*
 * Drives paging and the back-to-top button for the merchant list. When scrolling stops on the last
 * row, it loads the page after merchantPage. During scrolling, it shows btn2Top once the last
 * visible position is past 3.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.AbsListView;

class DiscoveryScrollListener  implements AbsListView.OnScrollListener {
    final DiscoveryActivity activity;

    DiscoveryScrollListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only on idle; nothing loads before the first page arrives or after the last page.
        if (activity.merchantPage != null && scrollState == SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1
                && !activity.merchantPage.getLastPage()) {
            // For example, if page 2 is loaded and is not the last page, loadMerchants(3) is
            // called. getCount includes header and footer rows, so the last row may be the footer.
            activity.loadMerchants(activity.merchantPage.getPageNumber() + 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Positions include header rows, so btn2Top appears once position 4 or later is on screen
        // and hides again near the top.
        if (view.getLastVisiblePosition() > 3) {
            activity.btn2Top.setVisibility(View.VISIBLE);
        } else {
            activity.btn2Top.setVisibility(View.GONE);
        }
    }
}
