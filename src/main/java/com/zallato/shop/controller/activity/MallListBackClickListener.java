/*
 * Calls MallListActivity.onClickBack when the bound back control is tapped. ButterKnife's
 * DebouncingOnClickListener drops a tap that follows another too closely.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallListBackClickListener extends DebouncingOnClickListener {
    final MallListActivity$$ViewBinder finder;
    final MallListActivity target;

    MallListBackClickListener(MallListActivity$$ViewBinder finder, MallListActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClickBack();
    }
}
