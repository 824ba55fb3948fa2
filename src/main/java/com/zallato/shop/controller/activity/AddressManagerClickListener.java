/*
 * Debounced click handler, bound by the order commit view binder, that opens the address manager
 * screen. DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
 * has run, so a rapid double tap opens one screen.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressManagerClickListener extends DebouncingOnClickListener {

    final OrderCommitActivity$$ViewBinder binder;
    final OrderCommitActivity activity;

    AddressManagerClickListener(OrderCommitActivity$$ViewBinder binder, OrderCommitActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.openAddressManagerActivity();
    }

}
