/*
 * Debounced click listener that passes the clicked view to FavoriteActivity.onClick(view). It
 * shares that handler with the back and third listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteSecondClickListener extends DebouncingOnClickListener {
    final FavoriteActivity$$ViewBinder binder;

    final FavoriteActivity activity;

    FavoriteSecondClickListener(FavoriteActivity$$ViewBinder binder, FavoriteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
