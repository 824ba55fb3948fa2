/*
 * Runs after the like request returns. It posts a MerchantEventBusModel on the default EventBus so
 * that subscribers can refresh, then reloads this merchant's info.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.MerchantEventBusModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import de.greenrobot.event.EventBus;

class ClickLikeCallback implements NetClient.ResultCallback {
    final MerchantInfoActivity activity;

    ClickLikeCallback(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        EventBus.getDefault().post(new MerchantEventBusModel());
        activity.loadMerchantInfo();
    }
}
