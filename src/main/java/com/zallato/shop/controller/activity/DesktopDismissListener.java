/*
 * When the dialog it is set on is dismissed, unregisters DesktopActivity from the default
 * EventBus, so the activity stops receiving events posted after that.
 */
package com.zallato.shop.controller.activity;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;

class DesktopDismissListener implements DialogInterface.OnDismissListener {
    final DesktopActivity activity;

    DesktopDismissListener(DesktopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().unregister(activity);
    }
}
