/*
 * Debounced click listener that forwards the clicked view to FavoriteActivity.onClick(view). A
 * click that comes right after another is dropped by the base class.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteThirdClickListener extends DebouncingOnClickListener {
    final FavoriteActivity$$ViewBinder binder;

    final FavoriteActivity activity;

    FavoriteThirdClickListener(FavoriteActivity$$ViewBinder binder, FavoriteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
