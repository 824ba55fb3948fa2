/*
 * Debounced listener for the message list screen. Every click that passes the debounce calls the
 * activity's close(); the clicked view is not used.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageListCloseClickListener extends DebouncingOnClickListener {
    final MessageListActivity$$ViewBinder binder;
    final MessageListActivity activity;

    MessageListCloseClickListener(MessageListActivity$$ViewBinder binder, MessageListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
