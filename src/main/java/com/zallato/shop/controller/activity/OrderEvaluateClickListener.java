/*
 * A second debounced handler from UserActivity$$ViewBinder that also routes to
 * UserActivity.openMyOrderActivity and passes on the clicked view, so two bound views share one
 * order-opening entry point.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderEvaluateClickListener extends DebouncingOnClickListener {
    final UserActivity activity;
    final UserActivity$$ViewBinder binder;

    OrderEvaluateClickListener(UserActivity$$ViewBinder binder, UserActivity userActivity) {
        this.binder = binder;
        this.activity = userActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.openMyOrderActivity(view);
    }
}
