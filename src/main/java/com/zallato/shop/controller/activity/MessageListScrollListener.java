/*
 * Loads further pages of the message list on demand. When the list comes to rest with its last row
 * visible, it either requests the next page or, on the last page, shows a short toast.
 */
package com.zallato.shop.controller.activity;

import android.widget.AbsListView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class MessageListScrollListener implements AbsListView.OnScrollListener {
    final MessageListActivity activity;
    MessageListScrollListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing happens until a first page has been stored in pageModel and the last row
        // (position count minus one) is visible.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.pageModel != null &&
                (view.getLastVisiblePosition() == view.getCount() - 1)
                && (view.getLastVisiblePosition() == view.getCount() - 1)) {
            // SystemMessageCallback clears activity.request when a page arrives or fails, so the
            // next page is requested only after the previous request has finished. When page 1 is
            // current, page 2 is loaded.
            if (!activity.pageModel.getLastPage() && activity.request == null) {
                activity.loadMessages(activity.pageModel.getPageNumber() + 1);
            } else if (activity.pageModel.getLastPage()) {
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
