/*
 * Receives the reply to a receiver-address save started from an address row, reaching the activity
 * through holder.adapter.activity: it clears the pending request, hands the response to
 * ToastHelper and, on success, reloads the address list.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class AddressReceiverSaveCallback implements NetClient.ResultCallback {
    final AddressActivity.ReceiverAdapter.AddressViewHolder holder;

    AddressReceiverSaveCallback(AddressActivity.ReceiverAdapter.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(ApiResponse resp) {
        // The request is cleared before the success check, so failures also free the activity for
        // a new request.
        holder.adapter.activity.request = null;
        ToastHelper.showMessage(resp);
        if (resp.isSuccess()) {
            //成功后，重新查询地址列表
            holder.adapter.activity.loadAddresses();
        }
    }
}
