/*
 * Calls MallListActivity.onClickSearch on a debounced tap. The tapped view is not passed on, and a
 * tap that follows another too closely is dropped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final MallListActivity$$ViewBinder finder;
    final MallListActivity target;

    SearchClickListener(MallListActivity$$ViewBinder finder, MallListActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClickSearch();
    }
}
