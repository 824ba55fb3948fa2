/*
 * Passes a debounced click inside the integral type popup to the popup's own onClick. That method
 * receives the clicked view, so it can tell which option was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralTypePopClickListener extends DebouncingOnClickListener {
    final IntegralDetailActivity$IntegralTypeFromPopWin$$ViewBinder binder;
    final IntegralDetailActivity.IntegralTypeFromPopWin popWin;

    IntegralTypePopClickListener(IntegralDetailActivity$IntegralTypeFromPopWin$$ViewBinder binder, IntegralDetailActivity.IntegralTypeFromPopWin popWin) {
        this.binder = binder;
        this.popWin = popWin;
    }

    /**
     * ButterKnife's base class calls this only for clicks it does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.popWin.onClick(view);
    }
}
