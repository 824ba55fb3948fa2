/*
 * Shows the activity's back-to-top button once the scroll view's vertical offset exceeds the
 * screen height in pixels, and hides it otherwise. On a 1920-pixel screen, a y of 1921 shows the
 * button and 1920 hides it.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.util.MyScrollView;

class ProductDetailScrollListener implements MyScrollView.OnScrollChangeListener {
  final ProductDetailDataCallback holder;

  ProductDetailScrollListener(ProductDetailDataCallback dataCallback) {
    this.holder = dataCallback;
  }

  @Override
  public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
    if (y > this.holder.activity.getBaseContext().getResources().getDisplayMetrics().heightPixels) {
      this.holder.activity.btn2Top.setVisibility(0);
      return;
    }
    this.holder.activity.btn2Top.setVisibility(8);
  }
}
