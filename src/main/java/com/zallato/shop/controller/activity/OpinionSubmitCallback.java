/*
 * Handles the reply to a feedback submission. The response always goes to ToastHelper. On success
 * a confirmation toast follows and MyOpinionActivity closes; on failure the screen stays open.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ToastUtil;

class OpinionSubmitCallback implements NetClient.ResultCallback {
    final MyOpinionActivity activity;

    OpinionSubmitCallback(MyOpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse resp) {
        ToastHelper.showMessage(resp);
        if (resp.isSuccess()) {
            ToastUtil.show(activity, "您的意见提交成功！");
            activity.finish();
        }
    }
}
