/*
 * OK-button listener for the dialog RushBuyWebChromeClient builds for a page's JavaScript alert;
 * confirming the held JsResult lets the page's script continue past the alert.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RushBuyJsAlertClick implements DialogInterface.OnClickListener {
  final RushBuyWebChromeClient parent;

  final JsResult result;

  RushBuyJsAlertClick(RushBuyWebChromeClient rushBuyWebChromeClient, JsResult jsResult) {
    parent = rushBuyWebChromeClient;
    result = jsResult;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    // The dialog cannot be cancelled, so this button is the only way the JsResult gets resolved.
    result.confirm();
  }
}
