/*
 * Forwards debounced clicks on a second bound view of CommonWebActivity to the same onClick, which
 * tells views apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonWebSecondClickListener extends DebouncingOnClickListener {

    final CommonWebActivity$$ViewBinder binder;

    final CommonWebActivity activity;

    CommonWebSecondClickListener(CommonWebActivity$$ViewBinder binder, CommonWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
