/*
 * Click listener on the message screen that forwards each debounced tap, with its view, to
 * openOrderLogisticsActivity, the entry point it shares with similar listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderLogisticsClickListener2 extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;

    OrderLogisticsClickListener2(MessageActivity$$ViewBinder binder, MessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openOrderLogisticsActivity(view);
    }
}
