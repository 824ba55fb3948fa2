/*
 * On a dialog button click, opens LoginActivity, dismisses the dialog and finishes
 * OutLoginDialogActivity, so the user moves on to the login screen.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OutLoginConfirmListener implements DialogInterface.OnClickListener {
  final OutLoginDialogActivity activity;

  OutLoginConfirmListener(OutLoginDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    // Reports the click to the analytics agent before navigating.
    VdsAgent.onClick(this, dialog, which);
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
    dialog.dismiss();
    activity.finish();
  }
}
