/*
 * Debounced click handler, bound by the order detail view binder, that calls the activity's back
 * method. Repeat taps are ignored until the debounce resets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailBackClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailBackClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.back();
    }

}
