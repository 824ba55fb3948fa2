package com.zallato.shop.zxing;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the redeemed code: the server's message is shown, and the result screen opens with the
 * coins gained ("points") on success, or as a failure.
 */
class ScanCodeCallback implements NetClient.ResultCallback {
    final MipcaActivityCapture activity;

    ScanCodeCallback(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        // Cleared first, since showResult finishes the activity.
        activity.request = null;
        ToastHelper.showMessage(response);
        if (!response.isSuccess()) {
            // The server's result code is passed on as it is; showResult treats anything but "1"
            // as a failure.
            activity.showResult(String.valueOf(response.getResult()), null);
            return;
        }
        try {
            activity.showResult("1", new JSONObject(response.getJson()).getString("points"));
        } catch (JSONException e) {
            // A success without a readable "points" value is shown as a data error, not as a
            // success with no coins.
            activity.showResult(String.valueOf(ApiResponse.CODE_DATA_ERROR), null);
        }
    }
}
