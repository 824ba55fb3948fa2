/*
 * Opens the order detail screen from the payment success page via openOrderDetailActivity; the
 * ButterKnife base class ignores taps repeated before clicks are re-enabled.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessDetailClickListener extends DebouncingOnClickListener {
  final PaySuccessActivity$$ViewBinder binder;
  final PaySuccessActivity activity;

  PaySuccessDetailClickListener(PaySuccessActivity$$ViewBinder binder,
      PaySuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.openOrderDetailActivity();
  }
}
