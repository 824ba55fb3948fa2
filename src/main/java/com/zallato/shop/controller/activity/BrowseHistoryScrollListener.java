/*
 * Pages the browse-history list on demand. When scrolling comes to rest with the last row on
 * screen, it asks the activity for the next page, or it shows a short toast when the current page
 * is the last one.
 */
package com.zallato.shop.controller.activity;

import android.widget.AbsListView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class BrowseHistoryScrollListener implements AbsListView.OnScrollListener {
    final MyBrowseHistoryActivity activity;
    BrowseHistoryScrollListener(MyBrowseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All three checks must hold: the list is idle, a page has already loaded, and the last
        // visible position equals count minus one (for example position 19 of 20 rows).
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.browseHistoryPage != null &&
                (view.getLastVisiblePosition() == view.getCount() - 1)
                && (view.getLastVisiblePosition() == view.getCount() - 1)) {
            // A non-null activity.request skips the load, so another idle event while a page is
            // pending starts nothing. Otherwise, when page 2 is current, page 3 is requested.
            if (!activity.browseHistoryPage.getLastPage() && activity.request == null) {
                activity.loadHistory(activity.browseHistoryPage.getPageNumber() + 1);
            } else if (activity.browseHistoryPage.getLastPage()) {
                Toast toast = Toast.makeText(activity.getApplicationContext(), "已经到底！", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
