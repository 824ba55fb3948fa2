/*
 * Shows the server message for a points request, then fills the limit and use labels from the
 * response JSON, parsing the body separately for each label.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class IntegralPointCallback implements NetClient.ResultCallback {
    final IntegralDetailActivity activity;

    IntegralPointCallback(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse resp) {
        ToastHelper.showMessage(resp);
        //积分信息
        try {
            // If limitPoint parses but usePoint is missing, the first label keeps its new text and
            // the second its old one, because the exception is only printed.
            activity.txtLimitPoint.setText(new JSONObject(resp.getJson()).getString("limitPoint"));
            activity.txtUsePoint.setText(new JSONObject(resp.getJson()).getString("usePoint"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
