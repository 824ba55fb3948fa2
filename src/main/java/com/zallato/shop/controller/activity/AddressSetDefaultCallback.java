/*
 * Handles the reply to a set-default-address request started by AddressSetDefaultClickListener. It
 * reaches the address screen through that listener's view holder and adapter.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class AddressSetDefaultCallback implements NetClient.ResultCallback {

    final AddressSetDefaultClickListener parentListener;

    AddressSetDefaultCallback(AddressSetDefaultClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onResult(ApiResponse response) {
        // The pending request stored on the activity is cleared first, whatever the outcome. The
        // server message is then shown for both success and failure.
        parentListener.holder.adapter.activity.request = null;
        ToastHelper.showMessage(response);
        if (response.isSuccess()) {
            //重新将地址列表加载
            parentListener.holder.adapter.activity.loadAddresses();
        }
    }

}
