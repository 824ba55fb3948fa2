/*
 * Sends the user from the payment success page back home through PaySuccessActivity.backHome on a
 * debounced click of the bound view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessHomeClickListener extends DebouncingOnClickListener {
  final PaySuccessActivity$$ViewBinder binder;
  final PaySuccessActivity activity;

  PaySuccessHomeClickListener(PaySuccessActivity$$ViewBinder binder, PaySuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.backHome();
  }
}
