/*
 * Forwards a debounced tap to MallListActivity.onClick along with the view. That method is shared
 * with the default and popularity sort listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortPriceClickListener extends DebouncingOnClickListener {
    final MallListActivity$$ViewBinder finder;
    final MallListActivity target;

    SortPriceClickListener(MallListActivity$$ViewBinder finder, MallListActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClick(p0);
    }
}
