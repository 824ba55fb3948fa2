package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

/**
 * Handles the answer to a browse history row's add to cart: the success toast only when the
 * server added the product, else the server's message.
 */
class BrowseHistoryAddCartCallback implements NetClient.ResultCallback {
    final MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder holder;

    BrowseHistoryAddCartCallback(MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(ApiResponse response) {
        // On failure the row is left as it was, and the user sees only the server's reason.
        if (response.isSuccess()) {
            holder.showAddedToCart();
        } else {
            ToastHelper.showMessage(response);
        }
    }
}
