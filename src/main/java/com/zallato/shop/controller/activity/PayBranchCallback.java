package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

/**
 * On success goes to the success page; otherwise falls back to the coin payment.
 */
class PayBranchCallback implements NetClient.ResultCallback {
  final PayActivity activity;

  PayBranchCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    if (response.isSuccess()) {
      // The dialog is dismissed only here; the fallback path leaves it to payByCoin.
      activity.loadingDialog.dismiss();
      activity.goToPaySuccess();
    } else {
      activity.payByCoin();
    }
  }
}
