/*
 * Handles the server reply to the delete request that FavoriteRemoveClickListener sends, and
 * updates the favorites list that the tapped row belongs to.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class FavoriteRemoveCallback implements NetClient.ResultCallback {
  final FavoriteRemoveClickListener listener;

  FavoriteRemoveCallback(FavoriteRemoveClickListener listener) {
    this.listener = listener;
  }

  @Override public void onResult(ApiResponse response) {
    // This is cleared before the success check, so a failed delete still allows the next request.
    listener.holder.adapter.activity.pendingRequest = null;
    ToastHelper.showMessage(response);
    if (response.isSuccess()) {
      // The row's own data object is removed from the adapter list, and the empty view appears
      // once the last favorite is gone.
      listener.holder.adapter.activity.adapter.getItems().remove(listener.holder.getData());
      listener.holder.adapter.activity.adapter.notifyDataSetChanged();
      if (listener.holder.adapter.activity.adapter.getItems().size() == 0) {
        listener.holder.adapter.activity.cartNull.setVisibility(View.VISIBLE);
        listener.holder.adapter.activity.topbarRightTv.setVisibility(View.GONE);
      } else {
        listener.holder.adapter.activity.cartNull.setVisibility(View.GONE);
      }
    }
  }
}
