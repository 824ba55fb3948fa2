/*
 * Forwards debounced clicks on views bound for CommonWebActivity to that activity's onClick, after
 * ButterKnife filters rapid repeats.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonWebClickListener extends DebouncingOnClickListener {

    final CommonWebActivity$$ViewBinder binder;

    final CommonWebActivity activity;

    CommonWebClickListener(CommonWebActivity$$ViewBinder binder, CommonWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
