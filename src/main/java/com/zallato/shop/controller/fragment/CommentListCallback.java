/*
 * Fills the order-comment screen from one page of CommentOrder results. The spinner is hidden in
 * both outcomes, then the no-data view, the list or the no-network view is revealed.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import com.zallato.shop.model.CommentOrder;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class CommentListCallback implements NetClient.PageCallback<CommentOrder> {
  final OrderCommentFragment orderCommentFragment;

  CommentListCallback(OrderCommentFragment orderCommentFragment) {
    this.orderCommentFragment = orderCommentFragment;
  }

  @Override
  public void onPage(PageModel<CommentOrder> page, ApiResponse response) {
    orderCommentFragment.progressBar.setVisibility(View.GONE);
    // A total row count of zero or less is treated as empty, and the list stays hidden.
    if (page.getTotalRow() <= 0) {
      orderCommentFragment.rlNoData.setVisibility(View.VISIBLE);
    } else {
      orderCommentFragment.lvEvaluate.setVisibility(View.VISIBLE);
      // This replaces the rows rather than appending, so only the returned page is shown.
      orderCommentFragment.adapter.getItems().clear();
      orderCommentFragment.adapter.addItems(page.getList());
      orderCommentFragment.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPageError(ApiResponse response) {
    orderCommentFragment.progressBar.setVisibility(View.GONE);
    orderCommentFragment.rlNoNetwork.setVisibility(View.VISIBLE);
  }
}
