/*
 * Debounced click listener that passes the clicked view to EvaluateListActivty.onClick(view),
 * where the view tells which control was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateBackClickListener extends DebouncingOnClickListener {
    final EvaluateListActivty$$ViewBinder binder;

    final EvaluateListActivty activity;

    EvaluateBackClickListener(EvaluateListActivty$$ViewBinder binder, EvaluateListActivty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
