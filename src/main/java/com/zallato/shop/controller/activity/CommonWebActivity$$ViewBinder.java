/*
 * Binds the generic web screen. Five views are found by id and cast into the target's fields, and
 * the back and refresh buttons each get a listener constructed with this binder and the target.
 * unbind nulls the same five fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class CommonWebActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.CommonWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field \'btnBack\' and method \'onClick\'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field \'btnBack\'");
        view.setOnClickListener(new CommonWebClickListener(this, target));
        view = finder.findRequiredView(source, R.id.topbar_title, "field \'topbarTitle\'");
        target.topbarTitle = finder.castView(view, R.id.topbar_title, "field \'topbarTitle\'");
        // Here the web view comes from the layout, unlike the check-in screen, which builds its
        // own in code.
        view = finder.findRequiredView(source, R.id.webview, "field \'webview\'");
        target.webview = finder.castView(view, R.id.webview, "field \'webview\'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field \'btnRefresh\' and method \'onClick\'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field \'btnRefresh\'");
        view.setOnClickListener(new CommonWebSecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.network_timeout, "field \'networkTimeout\'");
        target.networkTimeout = finder.castView(view, R.id.network_timeout, "field \'networkTimeout\'");
    }

    @Override
    public void unbind(T target) {
        // Only the target's references are cleared; the listeners stay attached to the views.
        target.btnBack = null;
        target.topbarTitle = null;
        target.webview = null;
        target.btnRefresh = null;
        target.networkTimeout = null;
    }
}
