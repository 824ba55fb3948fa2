package com.zallato.shop.controller.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the scrolling list so the user cannot scroll it; movement comes only
 * from the ticker.
 */
class ProductDetailTouchListener implements View.OnTouchListener {
  final ProductDetailActivity.ScrollingList adapterHolder;
  final ProductDetailActivity activity;

  ProductDetailTouchListener(ProductDetailActivity.ScrollingList paramScrollingList, ProductDetailActivity paramProductDetailActivity) {
    this.adapterHolder = paramScrollingList;
    this.activity = paramProductDetailActivity;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    return true;
  }
}
