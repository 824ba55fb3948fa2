/*
 * Opens the scanning screen when its bound view is tapped, routing the debounced click to
 * DesktopActivity's openScanActivity instead of onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesktopScanClickListener extends DebouncingOnClickListener {

    final DesktopActivity$$ViewBinder binder;

    final DesktopActivity activity;

    DesktopScanClickListener(DesktopActivity$$ViewBinder binder, DesktopActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.openScanActivity();
    }
}
