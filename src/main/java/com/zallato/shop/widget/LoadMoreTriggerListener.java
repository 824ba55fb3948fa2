package com.zallato.shop.widget;

import android.widget.AbsListView;

/**
 * Scroll listener installed by setOnLoadMoreListener. It does nothing itself: installing it makes
 * the list wrap it in LoadMoreScrollListener, which calls the load-more listener at the bottom.
 */
class LoadMoreTriggerListener implements AbsListView.OnScrollListener {

    final LoadMoreListView listView;

    LoadMoreTriggerListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    /**
     * Both callbacks stay empty; code here would run on every scroll event of the list.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
