package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

/**
 * Removes the invalid items from the local cart only after the server confirms the clear.
 */
class ClearInvalidCallback implements NetClient.ResultCallback {

    final CartActivity activity;

    ClearInvalidCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse r) {
        activity.requestHandle = null;
        ToastHelper.showMessage(r);
        if (r.isSuccess()) {
            // Drops the invalid rows with their header and footer rows, and resets the invalid count.
            activity.items.removeInvalidItems();
            activity.refreshAfterChange();
        } else if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
