/*
 * Debounced click listener that passes the clicked view to the message activity's
 * openOrderLogisticsActivity, so that method can act on the view it was given.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderLogisticsClickListener extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;

    OrderLogisticsClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openOrderLogisticsActivity(view);
    }
}
