/*
 * Toggles how many lines of a comment's text may show, switching between 2 and 10, and redraws the
 * list through the holder's adapter.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.model.ProductComment;

class ProductCommentExpandClickListener implements View.OnClickListener {
  final ProductCommentActivity.CommentAdapterr.MyIViewHolder holder;
  final ProductComment comment;


  ProductCommentExpandClickListener(ProductCommentActivity.CommentAdapterr.MyIViewHolder holder, ProductComment comment) {
    this.holder = holder;
    this.comment = comment;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Only a current value of 2 expands to 10; any other value, including 10 or an unset default,
    // collapses to 2. The line count lives on the comment model, so it survives view recycling.
    if (comment.getTextMaxLine() != 2){
      comment.setTextMaxLine(2);
      holder.adapter.notifyDataSetChanged();
    }else {
      comment.setTextMaxLine(10);
      holder.adapter.notifyDataSetChanged();
    }
  }
}
