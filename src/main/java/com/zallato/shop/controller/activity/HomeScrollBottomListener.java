/*
 * When the home scroll view reports that it has reached the bottom, runs the page's getListData(1)
 * script in the web view and sets the web view's height to WRAP_CONTENT so it can grow with the
 * added content.
 */
package com.zallato.shop.controller.activity;

import android.view.ViewGroup;

import com.zallato.shop.util.MyScrollView;

class HomeScrollBottomListener implements MyScrollView.OnScrollToBottomListener {
  final HomeActivity activity;

  HomeScrollBottomListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollToBottom(boolean isBottomReached) {
    if (isBottomReached) {
      activity.webView.loadUrl("javascript:getListData(1);");
      ViewGroup.LayoutParams webLayout = activity.webView.getLayoutParams();
      webLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      activity.webView.setLayoutParams(webLayout);
    }
  }
}
