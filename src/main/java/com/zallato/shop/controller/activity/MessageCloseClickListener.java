/*
 * Debounced click listener for the message screen that calls the activity's close() on each
 * accepted click and ignores which view was clicked.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCloseClickListener extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity activity;

    MessageCloseClickListener(MessageActivity$$ViewBinder binder, MessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
