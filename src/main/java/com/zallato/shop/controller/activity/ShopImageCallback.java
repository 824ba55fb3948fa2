/*
 * Builds the merchant share URL by appending the activity's bid to the PARAM_VALUE string in the
 * response's JSON data. If the data does not parse or the key is missing, it falls back to a fixed
 * URL and prints the stack trace.
 */
package com.zallato.shop.controller.activity;

import org.json.JSONObject;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class ShopImageCallback implements NetClient.ResultCallback {
    final MerchantInfoActivity activity;

    ShopImageCallback(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getData());
            activity.shareUrl = jsonObject.getString("PARAM_VALUE")+activity.bid;
        } catch (Exception e) {
            activity.shareUrl= "http://g.hiphotos.baidu.com/baike/pic/item/8601a18b87d6277ff047afac28381f30e824fcc9.jpg";
            e.printStackTrace();
        }
    }
}
