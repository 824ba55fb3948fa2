/*
 * Passes a debounced tap to TransIntegralPopWin.onClick along with the tapped view, leaving that
 * method to decide which action the view triggers.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransIntegralFirstClickListener extends DebouncingOnClickListener {
    final TransIntegralPopWin$$ViewBinder binder;
    final TransIntegralPopWin win;

    TransIntegralFirstClickListener(TransIntegralPopWin$$ViewBinder binder, TransIntegralPopWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    public void doClick(View view) {
        win.onClick(view);
    }
}
