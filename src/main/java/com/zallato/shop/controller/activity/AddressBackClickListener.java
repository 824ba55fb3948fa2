/*
 * Debounced click handler that hands the clicked view to AddressActivity.onClick.
 * DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so a fast double
 * tap reaches doClick once.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressBackClickListener  extends DebouncingOnClickListener {
    final AddressActivity$$ViewBinder binder;

    final AddressActivity activity;

    AddressBackClickListener(AddressActivity$$ViewBinder binder, AddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
