/*
 * Calls PayActivity.payByCoin again on click, after reporting the click to the analytics agent;
 * unlike the ButterKnife listeners, it has no debouncing.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PayRetryClickListener implements View.OnClickListener{
  final PayActivity activity;

  PayRetryClickListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.payByCoin();
  }
}
