/*
 * Fills the activity's share fields from the JSON object in the response data, reading four keys
 * in order.
 */
package com.zallato.shop.controller.activity;

import org.json.JSONObject;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class ShareWebviewInfoCallback implements NetClient.ResultCallback {
    final ShareWebviewActivity activity;

    ShareWebviewInfoCallback(ShareWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        try {
            JSONObject json = new JSONObject(response.getData());
            this.activity.shareTitle = json.getString("PARAM_VALUE");
            this.activity.shareContent = json.getString("PARAM_NAME");
            this.activity.shareImageUrl = json.getString("REMARK");
            this.activity.shareLink = json.getString("img_urls");
        } catch (Exception e) {
            this.activity.shareTitle = "http://g.hiphotos.baidu.com/baike/pic/item/8601a18b87d6277ff047afac28381f30e824fcc9.jpg";
            e.printStackTrace();
        }
    }
}
