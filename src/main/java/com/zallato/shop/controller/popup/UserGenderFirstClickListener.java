/*
 * Passes a debounced tap to UserGenderPopupWin.onClick with the tapped view, which that method
 * uses to tell its options apart.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserGenderFirstClickListener extends DebouncingOnClickListener {
    final UserGenderPopupWin$$ViewBinder binder;
    final UserGenderPopupWin win;

    UserGenderFirstClickListener(UserGenderPopupWin$$ViewBinder binder, UserGenderPopupWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    public void doClick(View view) {
        win.onClick(view);
    }
}
