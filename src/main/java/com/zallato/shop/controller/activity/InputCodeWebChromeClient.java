/*
 * Shows JavaScript alerts from the invite-code web page as a titled dialog with a single OK
 * button, which confirms the alert through InputCodeJsConfirmListener.
 */
package com.zallato.shop.controller.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;

class InputCodeWebChromeClient extends WebChromeClient {
  final InputCodeWebviewActivity activity;

  InputCodeWebChromeClient(InputCodeWebviewActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("提示");
    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, new InputCodeJsConfirmListener(this, result));
    // The dialog is not cancelable, so pressing OK, which confirms the result, is how it closes.
    builder.setCancelable(false);
    builder.create();
    VdsAgent.showAlertDialogBuilder(builder);
    // Returning true tells the WebView that the alert is handled here.
    return true;
  }
}
