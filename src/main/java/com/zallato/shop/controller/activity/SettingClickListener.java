/*
 * Debounced click handler from UserActivity$$ViewBinder that opens system settings through
 * UserActivity.openMySystemSettings; it does not pass on the clicked view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    final UserActivity activity;
    final UserActivity$$ViewBinder binder;

    SettingClickListener(UserActivity$$ViewBinder binder, UserActivity userActivity) {
        this.binder = binder;
        this.activity = userActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.openMySystemSettings();
    }
}
