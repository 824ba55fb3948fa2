/*
 * Drives paging and the back-to-top button of the mall list from RecyclerView scroll events.
 * Reaching the bottom requests the next page, except when no page has loaded yet, the last page is
 * already shown, or a request is still running. Every scroll also records the first visible
 * position in scrollOffset, and that value decides whether btn2Top is shown.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

class MallScrollListener extends RecyclerView.OnScrollListener {
    final MallListActivity activity;

    MallScrollListener(MallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically with direction 1 returns false once the list cannot move any further
        // down, which means the bottom has been reached.
        if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
            // 滑到底部时加载下一页
            if (activity.mallPage == null || activity.mallPage.getLastPage() || activity.isLoading) {
                return;
            }
            // pageNumber is advanced before loadNextPage is called. NextPageCallback later
            // overwrites it with the page number the server returns.
            activity.pageNumber++;
            activity.loadNextPage();
        }

        // The layout manager's type decides how the first visible position is found. Any other
        // manager type falls back to the index of the last item.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            activity.scrollOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            activity.scrollOffset = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // For staggered grids, the offset is the largest per-span value
            // findFirstVisibleItemPositions fills in; for example {4, 6} gives 6. An empty array leaves MIN_VALUE, which hides the button.
            int[] first = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            int firstVisible = Integer.MIN_VALUE;
            for (int i : first)
                firstVisible = Math.max(firstVisible, i);
            activity.scrollOffset = firstVisible;
        } else {
            activity.scrollOffset = recyclerView.getLayoutManager().getItemCount() - 1;
        }

        // The button appears once more than 3 items are above the first visible row. An offset of
        // 4 shows it; an offset of 3 hides it.
        if (activity.scrollOffset > 3) {
            activity.btn2Top.setVisibility(View.VISIBLE);
        } else activity.btn2Top.setVisibility(View.GONE);
    }
}
