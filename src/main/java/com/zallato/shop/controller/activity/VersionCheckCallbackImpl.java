/*
 * Handles the desktop's version check: a newer server version opens the update dialog, and a
 * result code of 5 opens the outdated-version dialog.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.VersionInfo;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class VersionCheckCallbackImpl implements NetClient.ObjectCallback<VersionInfo> {
    final DesktopActivity activity;

    VersionCheckCallbackImpl(DesktopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(VersionInfo info, ApiResponse response) {
        // With versionNo 12 and a local version code of 11 the dialog opens; with 11 and 11
        // nothing happens.
        if (info.getVersionNo() > MyApplication.getInstance().getVersionCode()) {
            activity.showUpdateDialog(info);
        }
    }

    @Override
    public void onObjectError(ApiResponse response) {
        // Any error result other than 5 is ignored silently.
        if (response.getResult() == 5) {
            activity.showOutdatedDialog();
        }
    }
}
