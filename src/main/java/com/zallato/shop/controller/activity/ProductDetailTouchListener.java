/*
 * Returns true for every touch event, which tells Android the touch was consumed. The attached
 * view's own onTouchEvent is therefore never called, so it does not respond to touches such as
 * drags.
 */
package com.zallato.shop.controller.activity;

import android.view.MotionEvent;
import android.view.View;

class ProductDetailTouchListener implements View.OnTouchListener {
  final ProductDetailActivity.ScrollingList adapterHolder;
  final ProductDetailActivity activity;

  ProductDetailTouchListener(ProductDetailActivity.ScrollingList scrollingList, ProductDetailActivity activity) {
    this.adapterHolder = scrollingList;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return true;
  }
}
