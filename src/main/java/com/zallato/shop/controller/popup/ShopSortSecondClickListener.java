/*
 * A debounced click route into ShopSortPopWin.onClick; the tapped view is passed through unchanged
 * so the popup can identify which option fired.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopSortSecondClickListener extends DebouncingOnClickListener {
    final ShopSortPopWin$$ViewBinder binder;
    final ShopSortPopWin win;

    ShopSortSecondClickListener(ShopSortPopWin$$ViewBinder binder, ShopSortPopWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    public void doClick(View view) {
        win.onClick(view);
    }
}
