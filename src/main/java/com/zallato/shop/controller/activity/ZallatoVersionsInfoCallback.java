/*
 * Fills the activity's four version-info fields from the JSON object in the response data, reading
 * the keys in the same order as the share info callback.
 */
package com.zallato.shop.controller.activity;

import org.json.JSONObject;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class ZallatoVersionsInfoCallback implements NetClient.ResultCallback {
    final ZallatoVersionsActivity activity;

    ZallatoVersionsInfoCallback(ZallatoVersionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        try {
            JSONObject json = new JSONObject(response.getData());
            this.activity.paramValue = json.getString("PARAM_VALUE");
            this.activity.paramName = json.getString("PARAM_NAME");
            this.activity.remark = json.getString("REMARK");
            this.activity.imgUrls = json.getString("img_urls");
        } catch (Exception e) {
            this.activity.paramValue = "http://g.hiphotos.baidu.com/baike/pic/item/8601a18b87d6277ff047afac28381f30e824fcc9.jpg";
            e.printStackTrace();
        }
    }
}
