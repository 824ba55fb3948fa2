/*
 * Wires the three filter buttons of the integral type popup to click listeners, each built with
 * the binder and the popup. The popup keeps no bound fields, so nothing is stored on it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class IntegralDetailActivity$IntegralTypeFromPopWin$$ViewBinder<T extends IntegralDetailActivity.IntegralTypeFromPopWin>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_all, "method 'onClick'");
        view.setOnClickListener(new IntegralTypePopClickListener(
                this, target));
        view = finder.findRequiredView(source, R.id.btn_acquisition, "method 'onClick'");
        view.setOnClickListener(new IntegralTypePopClickListener2(
                this, target));
        view = finder.findRequiredView(source, R.id.btn_expenditure, "method 'onClick'");
        view.setOnClickListener(new IntegralTypePopClickListener3(
                this, target));
    }

    /**
     * Empty because bind assigns no fields to the target that would need clearing.
     */
    @Override
    public void unbind(T target) {
    }
}
