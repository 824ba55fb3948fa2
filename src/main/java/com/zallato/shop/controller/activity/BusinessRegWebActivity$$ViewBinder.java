/*
 * Binds a BusinessRegWebActivity's views once its layout is set. bind finds the web view and the
 * title by id and casts them into the target's fields, then gives the back button a debounced
 * listener that calls close. unbind clears both fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class BusinessRegWebActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.BusinessRegWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wvBusinessReg, "field \'wvBusinessReg\'");
        target.wvBusinessReg = finder.castView(view, R.id.wvBusinessReg, "field \'wvBusinessReg\'");
        view = finder.findRequiredView(source, R.id.topbar_title, "field \'topbar_title\'");
        target.topbar_title = finder.castView(view, R.id.topbar_title, "field \'topbar_title\'");
        // The back button is found only to attach the listener and is kept in no field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_back, "method \'close\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.wvBusinessReg = null;
        target.topbar_title = null;
    }
}
