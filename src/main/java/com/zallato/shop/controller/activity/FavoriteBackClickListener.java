/*
 * Debounced click listener that forwards the clicked view to FavoriteActivity.onClick(view), where
 * the activity branches on which view was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteBackClickListener extends DebouncingOnClickListener {
    final FavoriteActivity$$ViewBinder binder;

    final FavoriteActivity activity;

    FavoriteBackClickListener(FavoriteActivity$$ViewBinder binder, FavoriteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
