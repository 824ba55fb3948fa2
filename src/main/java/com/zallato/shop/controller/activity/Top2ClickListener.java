/*
 * Calls MallListActivity.onClick2Top on a debounced tap of the bound button. MallScrollListener
 * shows that button only after the list has scrolled past its first few items.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Top2ClickListener extends DebouncingOnClickListener {
    final MallListActivity$$ViewBinder finder;
    final MallListActivity target;

    Top2ClickListener(MallListActivity$$ViewBinder finder, MallListActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClick2Top();
    }
}
