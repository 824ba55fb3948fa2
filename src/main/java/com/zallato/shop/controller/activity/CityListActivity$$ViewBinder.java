/*
 * Binds the city list screen. The search field, the list, the letter index bar and the title are
 * found by id and cast into the target's fields, and the back button gets a debounced listener
 * that calls close. unbind clears the four view fields and leaves the listener in place.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class CityListActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.CityListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.editText, "field \'editText\'");
        target.editText = finder.castView(view, R.id.editText, "field \'editText\'");
        view = finder.findRequiredView(source, R.id.country_lvcountry, "field \'sortListView\'");
        target.sortListView = finder.castView(view, R.id.country_lvcountry, "field \'sortListView\'");
        view = finder.findRequiredView(source, R.id.cityLetterListView, "field \'letterListView\'");
        target.letterListView = finder.castView(view, R.id.cityLetterListView, "field \'letterListView\'");
        view = finder.findRequiredView(source, R.id.topbar_title, "field \'topbarTitle\'");
        target.topbarTitle = finder.castView(view, R.id.topbar_title, "field \'topbarTitle\'");
        // The back button is stored in no field; it is looked up only to attach the click
        // listener.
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
        target.editText = null;
        target.sortListView = null;
        target.letterListView = null;
        target.topbarTitle = null;
    }
}
