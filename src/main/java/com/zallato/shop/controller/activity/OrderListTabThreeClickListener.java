/*
 * Debounced click handler for an order list tab. It passes the clicked view itself to
 * selectViewPager, so one activity method serves all four tab listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListTabThreeClickListener extends DebouncingOnClickListener {

    final OrderListActivity$$ViewBinder binder;
    final OrderListActivity activity;

    OrderListTabThreeClickListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.selectViewPager(v);
    }

}
