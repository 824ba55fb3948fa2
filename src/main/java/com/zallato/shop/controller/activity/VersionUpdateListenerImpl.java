/*
 * When the update dialog reports that the user chose to update, asks DesktopActivity to show its
 * download dialog.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.dialog.VersionUpdateDialog;

class VersionUpdateListenerImpl implements VersionUpdateDialog.OnUpdateListener {
    final DesktopActivity activity;

    VersionUpdateListenerImpl(DesktopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.showDownloadDialog();
    }
}
