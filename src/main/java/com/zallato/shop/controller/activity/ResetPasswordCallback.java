/*
 * Handles the reply to a password reset from UserRetrievePassWordActivity. The response goes to
 * ToastHelper.showMessage in every case. Only on success does a confirmation toast appear and the
 * activity close; on failure the screen stays open.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ToastUtil;

class ResetPasswordCallback implements NetClient.ResultCallback {
    final UserRetrievePassWordActivity activity;

    ResetPasswordCallback(UserRetrievePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        ToastHelper.showMessage(apiResponse);

        if (apiResponse.isSuccess()) {
            ToastUtil.show(activity, "修改密码成功！");
            activity.finish();
        }
    }
}
