/*
 * Watches the product result list as it scrolls. At the bottom it asks for the next page, and it
 * shows the back-to-top button once the list has moved past its first few rows.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

class MallScrollListener2 extends RecyclerView.OnScrollListener {
  private final SearchActivity activity;

  MallScrollListener2(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // A direction of 1 asks whether the list can still scroll down; false means the bottom has
    // been reached.
    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
      // Nothing is loaded before the first page arrives, after the last page, or while a request
      // is running. This return also skips the scroll-position update.
      if ((activity.mallPage == null) || activity.mallPage.getLastPage() || activity.loading) {
        return;
      }
      //加载下一页
      activity.pageNumber++;
      // If this request fails, MallLoadMoreCallback decrements pageNumber again so the same page
      // is retried.
      activity.loadMoreMalls();
    }
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      activity.scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    } else if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
      activity.scrollPosition =  ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
      StaggeredGridLayoutManager layoutManager= ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
      // A staggered grid reports one first-visible index per span, and the largest one is kept;
      // for example, spans at 4 and 5 give 5.
      int[] lastpositions=layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
      int max= Integer.MIN_VALUE;
      for (int value : lastpositions) {
        max=Math.max(max, value);
      }
      activity.scrollPosition = max;
    }
    else {
      // Any other layout manager counts as scrolled to the last item.
      activity.scrollPosition = recyclerView.getLayoutManager().getItemCount() - 1;
    }
    // The button appears once the first visible row is index 4 or higher.
    if (activity.scrollPosition > 3) {
      activity.btn2Top.setVisibility(View.VISIBLE);
    } else {
      activity.btn2Top.setVisibility(View.GONE);
    }
  }
}
