/*
 * Confirms the JavaScript alert that InputCodeWebChromeClient shows as a dialog, once the user
 * presses OK.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class InputCodeJsConfirmListener implements DialogInterface.OnClickListener {
  final InputCodeWebChromeClient chromeClient;
  final JsResult result;

  InputCodeJsConfirmListener(InputCodeWebChromeClient chromeClient, JsResult result) {
    this.chromeClient = chromeClient;
    this.result = result;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    // Until confirm is called, the page script stays waiting on the alert.
    result.confirm();
  }
}
