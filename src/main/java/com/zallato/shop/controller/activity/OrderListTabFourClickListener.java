/*
 * Debounced click handler for an order list tab. It passes the clicked view itself to
 * selectViewPager, so one activity method serves all four tab listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListTabFourClickListener extends DebouncingOnClickListener {

    final OrderListActivity$$ViewBinder binder;
    final OrderListActivity activity;

    OrderListTabFourClickListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.selectViewPager(v);
    }

}
