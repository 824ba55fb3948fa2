/*
 * Receives a page of favorites from NetClient and appends it to the FavoriteActivity list, showing
 * the empty view when nothing is left. On failure it shows the error message, and
 * FavoriteRetryListener handles a network error.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.Favorite;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class FavoriteDataCallback implements NetClient.PageCallback<Favorite> {

  final FavoriteActivity activity;

  FavoriteDataCallback(FavoriteActivity activity) {
    this.activity = activity;
  }

  @Override public void onPage(PageModel<Favorite> data, ApiResponse response) {
    // Clearing pendingRequest on both outcomes lets the scroll listener and the remove listener
    // start their next request.
    activity.pendingRequest = null;
    activity.loadingDialog.dismiss();
    // The stored page supplies the page number and last-page flag that FavoriteScrollListener uses
    // to load the next page.
    activity.pageModel = data;

    activity.adapter.addItems(data.getList());
    activity.adapter.notifyDataSetChanged();
    if (activity.adapter.getItems().size() == 0) {
      activity.cartNull.setVisibility(View.VISIBLE);
      activity.topbarRightTv.setVisibility(View.GONE);
    } else {
      activity.cartNull.setVisibility(View.GONE);
    }
  }

  @Override public void onPageError(final ApiResponse response) {
    activity.pendingRequest = null;
    activity.loadingDialog.dismiss();

    ToastHelper.showMessageWithCallbacks(response, new FavoriteRetryListener(this));
  }
}
