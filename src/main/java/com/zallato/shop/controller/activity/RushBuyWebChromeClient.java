/*
 * Replaces the WebView's default JavaScript alert with a native AlertDialog on RushBuyWebActivity
 * that shows the page's message under a fixed title.
 */
package com.zallato.shop.controller.activity;

import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RushBuyWebChromeClient extends WebChromeClient {
  final RushBuyWebActivity source;

  RushBuyWebChromeClient(RushBuyWebActivity rushBuyWebActivity) {
    source = rushBuyWebActivity;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    AlertDialog.Builder alert = new AlertDialog.Builder(source);
    alert.setTitle("提示");
    alert.setMessage(message);
    alert.setPositiveButton(android.R.string.ok, new RushBuyJsAlertClick(this, result));
    // Back and outside taps cannot dismiss it, so the alert ends only through RushBuyJsAlertClick
    // confirming the result.
    alert.setCancelable(false);
    alert.create();
    alert.show();
    // Returning true tells the WebView this client handles the alert and resolves result itself.
    return true;
  }
}
