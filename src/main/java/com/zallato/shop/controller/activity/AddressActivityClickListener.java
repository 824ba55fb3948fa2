/*
 * Forwards debounced clicks on views bound for AddressActivity to that activity's onClick.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat taps before they reach it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressActivityClickListener extends DebouncingOnClickListener {

    final AddressActivity$$ViewBinder binder;

    final AddressActivity activity;

    AddressActivityClickListener(AddressActivity$$ViewBinder binder, AddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
