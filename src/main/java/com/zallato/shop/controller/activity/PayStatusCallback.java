/*
 * Closes the loading dialog on any response and moves to the success page only when the server
 * reports success; a failure shows nothing.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class PayStatusCallback implements NetClient.ResultCallback {
  final PayActivity activity;

  PayStatusCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.loadingDialog.dismiss();
    if (response.isSuccess()) {
      activity.goToPaySuccess();
    }
  }
}
