/*
 * Calls MallListActivity.tryAgain on a debounced tap of the bound control; the tapped view itself
 * is not used. The base class drops taps that follow another too closely.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallListRefreshClickListener extends DebouncingOnClickListener {
    final MallListActivity$$ViewBinder finder;
    final MallListActivity target;

    MallListRefreshClickListener(MallListActivity$$ViewBinder finder, MallListActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.tryAgain();
    }
}
