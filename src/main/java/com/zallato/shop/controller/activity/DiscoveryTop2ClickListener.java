/*
 * Debounced click listener that calls DiscoveryActivity.onClickbtn2Top() without passing the view.
 * A click that comes right after another is dropped by the base class.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoveryTop2ClickListener   extends DebouncingOnClickListener {
    final DiscoveryActivity$$ViewBinder binder;

    final DiscoveryActivity activity;

    DiscoveryTop2ClickListener(DiscoveryActivity$$ViewBinder binder, DiscoveryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickbtn2Top();
    }
}
