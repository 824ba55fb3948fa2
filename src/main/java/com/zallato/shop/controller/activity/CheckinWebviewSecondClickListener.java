/*
 * Forwards debounced clicks on a second bound view of CheckinWebviewActivity to the same onClick
 * method. The activity tells them apart by view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckinWebviewSecondClickListener extends DebouncingOnClickListener {

    final CheckinWebviewActivity$$ViewBinder binder;

    final CheckinWebviewActivity activity;

    CheckinWebviewSecondClickListener(CheckinWebviewActivity$$ViewBinder binder, CheckinWebviewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
