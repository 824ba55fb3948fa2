/*
 * Applies a cart quantity change locally only after the server accepts it. Action 1 adds one and
 * -1 takes one away, and the row's plus and minus flags are updated to match.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class QuantityCallback implements NetClient.ResultCallback {

    final CartActivity activity;

    final int position;

    final int action;

    QuantityCallback(CartActivity activity, int position, int action) {
        this.activity = activity;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onResult(ApiResponse r) {
        // Clearing the handle first marks the request as finished, whether it succeeded or failed.
        activity.requestHandle = null;
        ToastHelper.showMessage(r);
        if (r.isSuccess()) {
            int quantity = activity.items.get(position).getQuantity();
            if (action == 1) {//+
                activity.items.get(position).setQuantity(quantity + 1);
                activity.items.get(position).setIsCanSub(true);
            } else if (action == -1) {//-
                activity.items.get(position).setQuantity(quantity - 1);
                activity.items.get(position).setIsCanAdd(true);
                // For example, 2 minus one gives 1, which turns minus off, so this path cannot
                // take a row below one.
                if (quantity - 1 <= 1) {
                    activity.items.get(position).setIsCanSub(false);
                }
            }
        }
        // The list refreshes on failure too, so the row redraws with its unchanged quantity.
        activity.refreshAfterChange();
    }
}
