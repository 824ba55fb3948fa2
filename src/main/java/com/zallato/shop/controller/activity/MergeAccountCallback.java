/*
 * Handles the account-merge response. It dismisses the loading dialog if there is one, lets
 * ToastHelper report the response, and on success shows a confirmation and sets a new login user.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ToastUtil;

class MergeAccountCallback implements NetClient.ResultCallback {
    final MergeAccountActivity activity;

    MergeAccountCallback(MergeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ToastHelper.showMessage(response);
        if (response.isSuccess()) {
            ToastUtil.show(activity, "账号合并成功");
            // The new login user holds only the uid passed in the activity's intent. No other user
            // fields are set here, and the uid extra is null if the intent lacks it.
            User user = new User();
            user.setUid(activity.getIntent().getStringExtra("uid"));
            MyApplication.getInstance().setLoginUser(user);
        }
    }
}
