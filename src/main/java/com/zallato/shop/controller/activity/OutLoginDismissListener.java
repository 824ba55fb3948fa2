/*
 * Finishes OutLoginDialogActivity whenever its dialog is dismissed by any means, so the host
 * activity does not stay open without its dialog.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

class OutLoginDismissListener implements DialogInterface.OnDismissListener {
  final OutLoginDialogActivity activity;

  OutLoginDismissListener(OutLoginDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
