/*
 * Binds the single tvHotword TextView of a hot-word row holder. bind finds the required view by
 * its id and casts it into the field. unbind sets the field back to null, so the holder no longer
 * refers to the view.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class HotWordAdapter$ViewHolder$$ViewBinder<T extends HotWordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvHotword, "field 'tvHotword'");
        target.tvHotword = finder.castView(view, R.id.tvHotword, "field 'tvHotword'");
    }

    @Override
    public void unbind(T target) {
        target.tvHotword = null;
    }
}
