/*
 * Passes a debounced tap to UserAvatarPopUpWin.onClick with the tapped view, so that method
 * chooses the action from the view it receives.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAvatarFirstClickListener extends DebouncingOnClickListener {
    final UserAvatarPopUpWin$$ViewBinder binder;
    final UserAvatarPopUpWin win;

    UserAvatarFirstClickListener(UserAvatarPopUpWin$$ViewBinder binder, UserAvatarPopUpWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    public void doClick(View view) {
        win.onClick(view);
    }
}
