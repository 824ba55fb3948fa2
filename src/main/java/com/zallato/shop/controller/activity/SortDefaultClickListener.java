/*
 * Forwards a debounced tap to MallListActivity.onClick with the tapped view. The price and
 * popularity sort listeners share that method, so the view is what distinguishes them.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortDefaultClickListener extends DebouncingOnClickListener {
    final MallListActivity$$ViewBinder finder;
    final MallListActivity target;

    SortDefaultClickListener(MallListActivity$$ViewBinder finder, MallListActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClick(p0);
    }
}
