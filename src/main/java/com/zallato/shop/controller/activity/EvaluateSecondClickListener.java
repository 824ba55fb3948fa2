/*
 * Debounced click listener that hands the clicked view to EvaluateListActivty.onClick(view), the
 * same handler the back listener uses, so the activity branches on the view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateSecondClickListener extends DebouncingOnClickListener {
    final EvaluateListActivty$$ViewBinder binder;

    final EvaluateListActivty activity;

    EvaluateSecondClickListener(EvaluateListActivty$$ViewBinder binder, EvaluateListActivty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
