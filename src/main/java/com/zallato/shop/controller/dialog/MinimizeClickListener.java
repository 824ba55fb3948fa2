/*
 * Listener for the download dialog's second button; its click is only reported to VdsAgent, and
 * the platform's alert button handling then dismisses the dialog.
 */
package com.zallato.shop.controller.dialog;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MinimizeClickListener implements DialogInterface.OnClickListener {
  final DownloadProgressDialog dialog;

  MinimizeClickListener(DownloadProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
 @Instrumented
  public void onClick(DialogInterface dialogInterface, int which) {
    VdsAgent.onClick(this, dialogInterface, which);
  }
}
