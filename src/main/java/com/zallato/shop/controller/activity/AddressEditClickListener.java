package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view to AddressEditActivity.onClick, which
 * tells sources apart by view.
 */
class AddressEditClickListener extends DebouncingOnClickListener {
    final AddressEditActivity activity;
    final AddressEditActivity$$ViewBinder binder;

    AddressEditClickListener(AddressEditActivity$$ViewBinder binder, AddressEditActivity addressEditActivity) {
        this.binder = binder;
        this.activity = addressEditActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
