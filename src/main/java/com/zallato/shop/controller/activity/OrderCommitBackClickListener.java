/*
 * Debounced click handler, bound by the order commit view binder, that calls the activity's back
 * method. Repeat taps are ignored until the debounce resets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommitBackClickListener extends DebouncingOnClickListener {

    final OrderCommitActivity$$ViewBinder binder;
    final OrderCommitActivity activity;

    OrderCommitBackClickListener(OrderCommitActivity$$ViewBinder binder, OrderCommitActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.back();
    }

}
