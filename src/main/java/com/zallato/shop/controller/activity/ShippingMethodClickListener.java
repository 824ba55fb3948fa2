/*
 * Debounced click handler, bound by the order commit view binder, that passes the clicked view to
 * the activity's showMethodPopWindow. Repeat taps are ignored until the debounce resets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShippingMethodClickListener extends DebouncingOnClickListener {

    final OrderCommitActivity$$ViewBinder binder;
    final OrderCommitActivity activity;

    ShippingMethodClickListener(OrderCommitActivity$$ViewBinder binder, OrderCommitActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.showMethodPopWindow(v);
    }

}
