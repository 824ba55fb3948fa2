/*
 * Forwards a debounced tap to MallListActivity.changeListType and hands over the tapped view as an
 * ImageButton.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class ChangeTypeClickListener extends DebouncingOnClickListener {
    final ButterKnife.Finder finder;
    final MallListActivity$$ViewBinder viewBinder;
    final MallListActivity target;

    ChangeTypeClickListener(MallListActivity$$ViewBinder viewBinder, MallListActivity target, ButterKnife.Finder finder) {
        this.viewBinder = viewBinder;
        this.target = target;
        this.finder = finder;
    }

    @Override
    public void doClick(View p0) {
        // ButterKnife's castParam does the cast. It is given the listener and target method names
        // and argument positions, which it uses to describe a failing cast.
        target.changeListType((ImageButton) finder.castParam(p0, "doClick", 0, "changeListType", 0));
    }
}
