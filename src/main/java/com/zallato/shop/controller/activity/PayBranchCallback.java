package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

/**
 * On success goes to the success page; otherwise shows the server's reason (a refused coin
 * payment is not sent again).
 */
class PayBranchCallback implements NetClient.ResultCallback {
  final PayActivity activity;

  PayBranchCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    if (response.isSuccess()) {
      activity.loadingDialog.dismiss();
      activity.goToPaySuccess();
    } else {
      activity.loadingDialog.dismiss();
      ToastUtil2.show(activity, response.getTag());
    }
  }
}
