/*
 * Receives one page of product comments, stores it as the current page, passes its items to the
 * adapter and refreshes the list. Success and error both clear pendingRequest, so
 * ProductCommentScrollListener can request another page.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.ProductComment;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class ProductCommentPageCallback implements NetClient.PageCallback<ProductComment> {
  final ProductCommentActivity activity;

  ProductCommentPageCallback(ProductCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPage(PageModel<ProductComment> result, ApiResponse response) {
    // commentPage supplies the page number and last-page flag that the scroll listener uses to
    // decide whether to load the next page.
    activity.commentPage = result;
    activity.pendingRequest = null;
    activity.commentAdapter.addItems(activity.commentPage.getList());
    if (activity.commentPage.getLastPage()) {
      // reach the last page.
    }

    activity.commentAdapter.notifyDataSetChanged();
  }

  @Override
  public void onPageError(ApiResponse response) {
    activity.pendingRequest = null;
    ToastHelper.showMessage(response);
  }

}
