/*
 * Bridges a payment result back to PayActivity: success continues with payByCoin, while failure
 * shows a failed-payment toast and goes no further.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;

import com.zallato.shop.payment.PayCallbacks;
import com.zallato.shop.util.ToastUtil2;

class PayResultCallback2 implements PayCallbacks.PayCallback {
  final PayActivity activity;

  PayResultCallback2(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPaySuccess() {
    activity.payByCoin();
  }

  @Override
  public void onPayFailure() {
    ToastUtil2.show((Context) activity, (CharSequence) "支付失败");
  }
}
