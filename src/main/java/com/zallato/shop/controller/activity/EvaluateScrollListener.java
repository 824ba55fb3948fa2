/*
 * Loads further comment pages for EvaluateListActivty when the list comes to rest on its last row.
 * When the last page is already loaded, it shows a short toast instead.
 */
package com.zallato.shop.controller.activity;

import android.widget.AbsListView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class EvaluateScrollListener implements AbsListView.OnScrollListener {

    final EvaluateListActivty activity;

    EvaluateScrollListener(EvaluateListActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The check runs only when scrolling goes idle, not on every scroll step, and only when
        // the last row is visible.
        if (scrollState == SCROLL_STATE_IDLE && activity.commentPage != null
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            // A pending request blocks another load; nothing loads before the first page arrives.
            if (!activity.commentPage.getLastPage() && activity.request == null) {
                // For example, if page 1 is loaded and is not the last page, loadComments(2) is
                // requested.
                activity.loadComments(activity.commentPage.getPageNumber() + 1);
            } else if(activity.commentPage.getLastPage()) {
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
