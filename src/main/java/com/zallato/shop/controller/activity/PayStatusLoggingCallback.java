/*
 * Closes the loading dialog and shows the server's message through ToastHelper on every response,
 * then goes to the success page only when the response succeeded.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class PayStatusLoggingCallback implements NetClient.ResultCallback {
  final PayActivity activity;

  PayStatusLoggingCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.loadingDialog.dismiss();
    ToastHelper.showMessage(response);
    if (response.isSuccess()) {
      activity.goToPaySuccess();
    }
  }
}
