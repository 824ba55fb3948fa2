/*
 * Binds the sdvImg image view of a category row holder. It also attaches a
 * MallCategoryClickListener, built from this binder and the holder, so taps reach the holder's
 * onClick. unbind nulls the field but leaves the listener on the view.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MallCategoryAdapter$MyIViewHoder$$ViewBinder<T extends MallCategoryAdapter.MyIViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdvImg, "field 'sdvImg' and method 'onClick'");
        target.sdvImg = finder.castView(view, R.id.sdvImg, "field 'sdvImg'");
        view.setOnClickListener(new MallCategoryClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.sdvImg = null;
    }
}
