/*
 * Debounced click handler, bound by the order detail view binder, that delegates to the activity's
 * copy method. Rapid repeat taps are ignored until the debounce resets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyOrderIdClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    CopyOrderIdClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.copy();
    }

}
