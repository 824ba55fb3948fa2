/*
 * A second debounced handler from ZallatoVersionsActivity$$ViewBinder. It forwards the clicked
 * view to the same ZallatoVersionsActivity.onClick, and the base class drops rapid repeat clicks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZallatoVersionsClickListener2 extends DebouncingOnClickListener {
    final ZallatoVersionsActivity activity;
    final ZallatoVersionsActivity$$ViewBinder binder;

    ZallatoVersionsClickListener2(ZallatoVersionsActivity$$ViewBinder binder, ZallatoVersionsActivity zallatoVersionsActivity) {
        this.binder = binder;
        this.activity = zallatoVersionsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
