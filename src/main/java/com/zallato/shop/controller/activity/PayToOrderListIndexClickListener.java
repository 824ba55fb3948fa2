/*
 * Opens OrderListActivity from the payment page with EXTRA_INDEX set to 0, after reporting the
 * click to the analytics agent.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PayToOrderListIndexClickListener implements View.OnClickListener{
  final PayActivity activity;

  PayToOrderListIndexClickListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    Intent intent = new Intent(activity, OrderListActivity.class);
    // This is an int extra, so it must be read with getIntExtra rather than as a string.
    intent.putExtra("EXTRA_INDEX", 0);
    activity.startActivity(intent);
  }
}
