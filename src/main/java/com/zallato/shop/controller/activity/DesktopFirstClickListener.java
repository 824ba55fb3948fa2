/*
 * Forwards debounced clicks on the first bound view of DesktopActivity to the activity's onClick,
 * which acts by view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesktopFirstClickListener extends DebouncingOnClickListener {

    final DesktopActivity$$ViewBinder binder;

    final DesktopActivity activity;

    DesktopFirstClickListener(DesktopActivity$$ViewBinder binder, DesktopActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
