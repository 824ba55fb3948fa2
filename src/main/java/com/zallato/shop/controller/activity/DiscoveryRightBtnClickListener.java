/*
 * Debounced click listener that calls DiscoveryActivity.onClickRightBtn() without the view. The
 * butterknife base class drops a click that comes right after another.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoveryRightBtnClickListener extends DebouncingOnClickListener {
    final DiscoveryActivity$$ViewBinder binder;

    final DiscoveryActivity activity;

    DiscoveryRightBtnClickListener(DiscoveryActivity$$ViewBinder binder, DiscoveryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickRightBtn();
    }
}
