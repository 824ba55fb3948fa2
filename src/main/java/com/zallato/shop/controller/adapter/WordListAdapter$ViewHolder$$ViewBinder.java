/*
 * Binds WordListAdapter's holder field tvWord to the view with id tvWord, throwing if that view is
 * missing from the row, and sets the field back to null on unbind.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class WordListAdapter$ViewHolder$$ViewBinder<T extends WordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvWord, "field 'tvWord'");
        target.tvWord = finder.castView(view, R.id.tvWord, "field 'tvWord'");
    }

    @Override public void unbind(T target) {
        target.tvWord = null;
    }
}
