/*
 * Calls the owning list's load-more listener from every scroll callback in which the list can no
 * longer scroll down, so it can fire repeatedly at the bottom.
 */
package com.zallato.shop.widget;

import android.support.v4.view.ViewCompat;

class RecyclerLoadMoreListener extends android.support.v7.widget.RecyclerView.OnScrollListener {

	/**
	 * The package's own RecyclerView holding loadMoreListener, distinct from the callback's
	 * parameter.
	 */
	final RecyclerView recyclerView;
	
	RecyclerLoadMoreListener(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}
	
	@Override
	public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		
		if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
			if (this.recyclerView.loadMoreListener != null) {
				this.recyclerView.loadMoreListener.onLoadMore();
			}
		}
	}

}
