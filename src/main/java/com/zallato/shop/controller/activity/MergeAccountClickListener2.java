/*
 * Click listener that Butter Knife debounces and that calls MergeAccountActivity.onClick with the
 * tapped view, so one handler serves several bound views.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MergeAccountClickListener2 extends DebouncingOnClickListener {
    final MergeAccountActivity$$ViewBinder binder;
    final MergeAccountActivity activity;

    MergeAccountClickListener2(MergeAccountActivity$$ViewBinder binder, MergeAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
