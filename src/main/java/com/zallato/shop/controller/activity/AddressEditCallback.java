package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ToastUtil;

class AddressEditCallback implements NetClient.ResultCallback {
    final AddressEditActivity activity;

    AddressEditCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        // The save is over whatever the answer, so a refused save can be sent again.
        activity.request = null;
        // The server message is always shown; the activity closes only after a successful save.
        ToastHelper.showMessage(apiResponse);
        if (apiResponse.isSuccess()) {
            // Toast uses the activity as context just before finish, so the toast outlives the
            // closing screen.
            ToastUtil.show(activity, "地址保存成功");
            activity.finish();
        }
    }
}
