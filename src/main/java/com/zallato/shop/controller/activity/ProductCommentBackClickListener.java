/*
 * Passes a debounced back click to ProductCommentActivity.onClickBack, keeping the binder that
 * created it alongside the activity it calls.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductCommentBackClickListener extends DebouncingOnClickListener {
  final ProductCommentActivity$$ViewBinder binder;
  final ProductCommentActivity activity;

  ProductCommentBackClickListener(ProductCommentActivity$$ViewBinder binder,
      ProductCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClickBack();
  }
}
