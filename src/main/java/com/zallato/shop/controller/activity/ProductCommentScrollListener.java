package com.zallato.shop.controller.activity;

import android.widget.AbsListView;

/**
 * Loads the next comment page when the list stops scrolling at its last row.
 */
class ProductCommentScrollListener implements AbsListView.OnScrollListener {
  final ProductCommentActivity activity;

  ProductCommentScrollListener(ProductCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Only the idle state counts, so a scroll still under way does not trigger a load.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
        && view.getLastVisiblePosition() == (view.getCount() - 1)) { // reach bottom
      // Skips the load if a request is already running, no page has been loaded yet,
      // or the last page has been reached.
      if (activity.pendingRequest == null && activity.commentPage != null
          && !activity.commentPage.getLastPage()) {
        // Pages are numbered one after another from the last one loaded.
        activity.loadComments(activity.commentPage.getPageNumber() + 1);
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {

  }
}
