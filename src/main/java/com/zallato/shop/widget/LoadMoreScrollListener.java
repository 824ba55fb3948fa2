/*
 * Passes scroll callbacks from a LoadMoreListView to a wrapped listener and, while the footer is
 * visible, calls the load-more callback once the list cannot scroll further down.
 */
package com.zallato.shop.widget;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final LoadMoreListView listView;

	/**
	 * Must not be null, since both callbacks call it directly.
	 */
	final AbsListView.OnScrollListener listener;
	
	LoadMoreScrollListener(LoadMoreListView listView, 
			AbsListView.OnScrollListener listener) {
		this.listView = listView;
		this.listener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// While the footer is hidden, scroll events are not passed on and cannot trigger loading.
		if (listView.footerView.getVisibility() != View.VISIBLE) {
			return;
		}

		listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

		// Direction 1 means downward, so this runs on every scroll event at the bottom.
		if (!ViewCompat.canScrollVertically(view, 1)) {
			if (listView.loadMoreListener != null) {
				listView.loadMoreListener.onLoadMore();
			}
		}
	}
	
}
