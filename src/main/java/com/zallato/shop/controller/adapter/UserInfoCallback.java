/*
 * First step of liking a store: reads img_name from the user info reply, then sends the like
 * request with the map it was given. It hands the image name to LikeMerchantCallback.
 */
package com.zallato.shop.controller.adapter;

import android.util.Log;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback implements NetClient.ResultCallback {
  final ShopAdapter.MyIViewHolder holder;
  final HashMap map;

  UserInfoCallback(ShopAdapter.MyIViewHolder holder, HashMap map) {
    this.holder = holder;
    this.map = map;
  }

  @Override public void onResult(ApiResponse response) {
    Log.e("copy", "获取用户信息" + response.getJson());

    try {
      // If the data is not JSON or lacks img_name, the exception is caught and no like request is
      // sent.
      JSONObject object = new JSONObject(response.getData());
      final String imgName = object.getString("img_name");
      NetClient.postResult(ApiUrls.ADD_USER_LIKE_STORE_URL, map,
          new LikeMerchantCallback(this, imgName));
    } catch (JSONException e) {

    }
  }
}
