/*
 * Result callback for GuideActivity. Its onResult ignores the reply, so whatever the request
 * returns has no effect on the guide screen.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class DeviceInfoCallback implements NetClient.ResultCallback {
  final GuideActivity activity;

  DeviceInfoCallback(GuideActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(ApiResponse response) {

  }
}
