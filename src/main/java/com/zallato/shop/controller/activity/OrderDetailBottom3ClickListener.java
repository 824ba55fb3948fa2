/*
 * Debounced click handler, bound by the order detail view binder, that forwards the click on the
 * third bottom area to the activity's llBottom3OnClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailBottom3ClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailBottom3ClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.llBottom3OnClick();
    }

}
