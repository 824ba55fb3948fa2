/*
 * Debounced click handler from UpdateEmailActivity$$ViewBinder that forwards the clicked view to
 * UpdateEmailActivity.onClick, so the screen's bound views share one click method.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateEmailClickListener extends DebouncingOnClickListener {
    final UpdateEmailActivity activity;
    final UpdateEmailActivity$$ViewBinder binder;

    UpdateEmailClickListener(UpdateEmailActivity$$ViewBinder binder, UpdateEmailActivity updateEmailActivity) {
        this.binder = binder;
        this.activity = updateEmailActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
