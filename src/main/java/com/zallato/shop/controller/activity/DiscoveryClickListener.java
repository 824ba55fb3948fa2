/*
 * Debounced click listener from butterknife that calls DiscoveryActivity.onClick() with no
 * arguments, so the clicked view is not passed on.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoveryClickListener extends DebouncingOnClickListener {
    final DiscoveryActivity$$ViewBinder binder;

    final DiscoveryActivity activity;

    DiscoveryClickListener(DiscoveryActivity$$ViewBinder binder, DiscoveryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
