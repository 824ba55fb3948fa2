/*
 * Binds the check-in screen. Each of five views is found by id with findRequiredView, which fails
 * when the id is missing from the layout, and is cast into its field on the target. unbind nulls
 * the same five fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class CheckinWebviewActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.CheckinWebviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field \'btnBack\' and method \'onClick\'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field \'btnBack\'");
        // The back and refresh buttons each receive their own listener object, constructed with
        // this binder and the target. No other view gets one.
        view.setOnClickListener(new CheckinWebviewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.topbar_title, "field \'topbarTitle\'");
        target.topbarTitle = finder.castView(view, R.id.topbar_title, "field \'topbarTitle\'");
        view = finder.findRequiredView(source, R.id.web_llayout, "field \'webLlayout\'");
        target.webLlayout = finder.castView(view, R.id.web_llayout, "field \'webLlayout\'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field \'btnRefresh\' and method \'onClick\'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field \'btnRefresh\'");
        view.setOnClickListener(new CheckinWebviewSecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.network_timeout, "field \'networkTimeout\'");
        target.networkTimeout = finder.castView(view, R.id.network_timeout, "field \'networkTimeout\'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners stay attached to the views.
        target.btnBack = null;
        target.topbarTitle = null;
        target.webLlayout = null;
        target.btnRefresh = null;
        target.networkTimeout = null;
    }
}
