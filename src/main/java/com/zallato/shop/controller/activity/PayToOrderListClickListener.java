/*
 * Opens OrderListActivity from the payment page with an Entry extra, after reporting the click to
 * the analytics agent; the payment activity is not finished, so it stays beneath.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PayToOrderListClickListener implements View.OnClickListener{
  final PayActivity activity;

  PayToOrderListClickListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    Intent intent = new Intent();
    intent.setClass(activity, OrderListActivity.class);
    // The value is a String, so the receiver must read it with getStringExtra.
    intent.putExtra("Entry", "13");
    activity.startActivity(intent);
  }
}
