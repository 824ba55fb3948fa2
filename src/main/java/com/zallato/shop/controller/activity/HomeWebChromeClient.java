/*
 * Handles JavaScript alerts and load progress for the home web view. Alerts become a dialog that
 * HomeJsAlertConfirmListener confirms, and progress values from 0 to 100 go to the activity's web
 * load listener.
 */
package com.zallato.shop.controller.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;

class HomeWebChromeClient extends WebChromeClient {
  final HomeActivity activity;

  HomeWebChromeClient(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("提示");
    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, new HomeJsAlertConfirmListener(this, result));
    // The dialog is not cancelable, so pressing OK, which confirms the result, is how it closes.
    builder.setCancelable(false);
    builder.create();
    VdsAgent.showAlertDialogBuilder(builder);
    // Returning true tells the WebView that the alert is handled here, so it shows no dialog of
    // its own.
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (activity.webLoadListener != null) {
      activity.webLoadListener.onLoadProgress(newProgress);
    }
  }
}
