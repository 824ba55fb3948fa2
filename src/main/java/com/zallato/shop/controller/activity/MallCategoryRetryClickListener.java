/*
 * Sends a debounced click on the retry view to the activity's onClickReFresh. The clicked view is
 * not passed on, so only the binding decides which view triggers a refresh.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallCategoryRetryClickListener extends DebouncingOnClickListener {
    final MallCategoryActivity$$ViewBinder binder;
    final MallCategoryActivity activity;

    MallCategoryRetryClickListener(MallCategoryActivity$$ViewBinder binder, MallCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickReFresh();
    }
}
