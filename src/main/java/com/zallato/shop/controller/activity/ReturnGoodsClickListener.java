/*
 * Debounced click handler, bound by the order detail view binder, that opens the return goods list
 * screen through the activity. Repeat taps are ignored until the debounce resets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnGoodsClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    ReturnGoodsClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.openReturnGoodListActivity();
    }

}
