/*
 * Forwards debounced clicks on views bound for CheckinWebviewActivity to that activity's onClick,
 * so ButterKnife filters rapid repeat taps first.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckinWebviewClickListener extends DebouncingOnClickListener {

    final CheckinWebviewActivity$$ViewBinder binder;

    final CheckinWebviewActivity activity;

    CheckinWebviewClickListener(CheckinWebviewActivity$$ViewBinder binder, CheckinWebviewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
