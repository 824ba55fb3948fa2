/*
 * Holds the merge-account binder and activity. Clicks that pass the debounce are forwarded, with
 * their view, to the activity's common onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MergeAccountClickListener3 extends DebouncingOnClickListener {
    final MergeAccountActivity$$ViewBinder binder;
    final MergeAccountActivity activity;

    MergeAccountClickListener3(MergeAccountActivity$$ViewBinder binder, MergeAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
