/*
 * Debounced click handler, bound by the order detail view binder, that forwards clicks on the
 * bottom left area to the activity's llBottomLeftOnClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailBottomLeftClickListener extends DebouncingOnClickListener {

    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailBottomLeftClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.llBottomLeftOnClick();
    }

}
