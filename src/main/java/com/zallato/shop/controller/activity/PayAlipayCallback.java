/*
 * Receives the Alipay order model from the server. On success it starts the payment with that
 * model and then closes the loading dialog; on error it only closes the dialog.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.AlipayModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class PayAlipayCallback implements NetClient.ObjectCallback<AlipayModel> {
  final PayActivity activity;

  PayAlipayCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onObject(AlipayModel result, ApiResponse response) {
    activity.startAlipayPayment(result);
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onObjectError(ApiResponse response) {
    activity.loadingDialog.dismiss();
  }
}
