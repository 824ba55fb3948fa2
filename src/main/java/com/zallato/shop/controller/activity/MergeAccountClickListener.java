/*
 * Debounced listener for the merge-account screen. It keeps the generated binder and the activity,
 * and forwards each click's view to the activity's onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MergeAccountClickListener extends DebouncingOnClickListener {
    final MergeAccountActivity$$ViewBinder binder;
    final MergeAccountActivity activity;

    MergeAccountClickListener(MergeAccountActivity$$ViewBinder binder, MergeAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
