/*
 * Routes a debounced click to PayActivity.payCoinOnClick; the ButterKnife base class drops taps
 * repeated before clicks are re-enabled.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCoinClickListener extends DebouncingOnClickListener {
  final PayActivity$$ViewBinder binder;
  final PayActivity activity;

  PayCoinClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.payCoinOnClick();
  }
}
