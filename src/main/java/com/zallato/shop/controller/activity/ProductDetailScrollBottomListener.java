/*
 * When the detail scroll view reports reaching the bottom, runs the page's LBox JavaScript
 * function in the activity's web view. Reports with false are ignored.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.util.MyScrollView;

class ProductDetailScrollBottomListener implements MyScrollView.OnScrollToBottomListener {
  final ProductDetailDataCallback holder;

  ProductDetailScrollBottomListener(ProductDetailDataCallback dataCallback) {
    this.holder = dataCallback;
  }

  @Override
  public void onScrollToBottom(boolean isBottom) {
    if (isBottom)
      this.holder.activity.webview.loadUrl("javascript:LBox();");
  }
}
