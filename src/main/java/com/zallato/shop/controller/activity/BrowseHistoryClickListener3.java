/*
 * Debounced listener that forwards clicks from its bound view to MyBrowseHistoryActivity.onClick,
 * through the same entry point as the other browse-history listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrowseHistoryClickListener3 extends DebouncingOnClickListener {
    final MyBrowseHistoryActivity$$ViewBinder binder;
    final MyBrowseHistoryActivity activity;

    BrowseHistoryClickListener3(MyBrowseHistoryActivity$$ViewBinder binder, MyBrowseHistoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class has already filtered rapid repeat taps before this runs.
        activity.onClick(view);
    }
}
