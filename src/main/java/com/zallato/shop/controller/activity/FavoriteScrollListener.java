/*
 * Loads the next favorites page when the list comes to rest with its last row visible. It uses the
 * page model stored by FavoriteDataCallback and skips loading while a request is pending.
 */
package com.zallato.shop.controller.activity;

import android.widget.AbsListView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class FavoriteScrollListener implements AbsListView.OnScrollListener {
  final FavoriteActivity activity;

  FavoriteScrollListener(FavoriteActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    //当不滚动时
    if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.pageModel != null){
      //判断是否滚动到底部
      if(view.getLastVisiblePosition() == view.getCount()-1){
        //加载更多功能的代码
        if (!activity.pageModel.getLastPage() && activity.pendingRequest == null) {
          // For example, after page 2 has loaded, this requests page 3.
          int nextPageNumber = activity.pageModel.getPageNumber() + 1;
          activity.loadPage(nextPageNumber);
        } else {
          // On a page that is not the last, a pending request ends up here and nothing happens;
          // only the last page shows the end-of-list toast.
          if (activity.pageModel.getLastPage()) {
            VdsAgent.showToast(Toast.makeText(activity.getApplicationContext(), "已经到底！", Toast.LENGTH_SHORT));
          }
        }
      }
    }
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {}
}
