/*
 * Handles the server's UnionPay order. An order already marked paid goes straight to the success
 * page; otherwise the UnionPay SDK is launched with the order's transaction number and mode. On
 * error it closes the loading dialog and shows the server's tag.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.UnionPayOrder;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;
import com.unionpay.UPPayAssistEx;

class PayUnionpayCallback implements NetClient.ObjectCallback<UnionPayOrder> {
  final PayActivity activity;

  PayUnionpayCallback(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onObject(UnionPayOrder result, ApiResponse response) {
    activity.loadingDialog.dismiss();
    if (result.is_pay()) {
      activity.goToPaySuccess();
    } else {
      UPPayAssistEx.startPay(activity, null, null, result.getTn(), result.getMode());
    }
  }

  @Override
  public void onObjectError(ApiResponse response) {
    activity.loadingDialog.dismiss();
    // Uses the application context, so the toast does not depend on the activity still being
    // alive.
    ToastUtil2.show((Context) MyApplication.getInstance(), (CharSequence) response.getTag());
  }
}
