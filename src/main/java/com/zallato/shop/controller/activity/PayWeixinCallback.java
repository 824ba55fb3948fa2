/*
 * Turns the server's WeChat prepay response into a payment request. Orders already paid jump to
 * the success page; others are copied field by field into a PayReq and sent through the activity's
 * wxApi. A failed response shows the server's tag as a toast.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;

import com.zallato.shop.model.WeiChatModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.GsonUtils;
import com.zallato.shop.util.ToastUtil2;
import com.tencent.mm.opensdk.modelpay.PayReq;

class PayWeixinCallback implements NetClient.ResultCallback {
  final PayActivity activity;

  PayWeixinCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    activity.loadingDialog.dismiss();
    if (response.isSuccess()) {
      WeiChatModel resultJson = GsonUtils.parseWeiChatPay(response.getData());
      // If parsing yields null, nothing happens beyond closing the loading dialog.
      if (resultJson != null) {
        // is_pay is compared as a string, so only the exact text true counts as paid; null or any
        // other value starts a payment.
        if ("true".equals(resultJson.getIs_pay())) {
          activity.goToPaySuccess();
        } else {
          PayReq payreq = new PayReq();
          payreq.appId = resultJson.getAppid();
          payreq.partnerId = resultJson.getPartnerid();
          payreq.prepayId = resultJson.getPrepayid();
          payreq.packageValue = resultJson.getPackageName();
          payreq.nonceStr = resultJson.getNoncestr();
          payreq.timeStamp = resultJson.getTimestamp();
          payreq.sign = resultJson.getSign();
          payreq.extData = "app data";
          activity.wxApi.sendReq(payreq);
        }
      }
    } else {
      activity.loadingDialog.dismiss();
      ToastUtil2.show((Context) activity, (CharSequence) response.getTag());
    }
  }
}
