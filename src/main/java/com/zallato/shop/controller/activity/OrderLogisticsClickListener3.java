/*
 * Keeps the message binder and activity, and routes each click that passes the debounce, with its
 * view, to the activity's openOrderLogisticsActivity.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderLogisticsClickListener3 extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;

    OrderLogisticsClickListener3(MessageActivity$$ViewBinder binder, MessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openOrderLogisticsActivity(view);
    }
}
