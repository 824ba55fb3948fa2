/*
 * Retries the RushBuyWebActivity page: it shows the progress helper, switches back to the web
 * content and sets the WebView up again, in that order.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RushBuyWebRefreshClick implements View.OnClickListener {
  final RushBuyWebActivity source;

  RushBuyWebRefreshClick(RushBuyWebActivity rushBuyWebActivity) {
    source = rushBuyWebActivity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Shown before setup so RushBuyWebViewClient.onPageFinished has a showing helper to hide when
    // loading ends.
    source.activityHelper.show();
    source.showWebContent();
    source.setupWebView();
  }
}
