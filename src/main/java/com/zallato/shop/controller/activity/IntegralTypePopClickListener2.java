/*
 * Passes a debounced click on another view of the integral type popup to the popup's shared
 * onClick. That method tells the options apart by the view it receives.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralTypePopClickListener2 extends DebouncingOnClickListener {
    final IntegralDetailActivity$IntegralTypeFromPopWin$$ViewBinder binder;
    final IntegralDetailActivity.IntegralTypeFromPopWin popWin;

    IntegralTypePopClickListener2(IntegralDetailActivity$IntegralTypeFromPopWin$$ViewBinder binder, IntegralDetailActivity.IntegralTypeFromPopWin popWin) {
        this.binder = binder;
        this.popWin = popWin;
    }

    /**
     * Clicks filtered as rapid repeats by ButterKnife's base class never reach this method.
     */
    @Override
    public void doClick(View view) {
        this.popWin.onClick(view);
    }
}
