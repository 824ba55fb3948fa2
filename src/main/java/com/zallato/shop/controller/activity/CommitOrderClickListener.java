/*
 * Debounced click handler, bound by the order commit view binder, that submits the order through
 * the activity's commitOrder. A second tap landing before the debounce resets is dropped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitOrderClickListener extends DebouncingOnClickListener {

    final OrderCommitActivity$$ViewBinder binder;
    final OrderCommitActivity activity;

    CommitOrderClickListener(OrderCommitActivity$$ViewBinder binder, OrderCommitActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.commitOrder();
    }

}
