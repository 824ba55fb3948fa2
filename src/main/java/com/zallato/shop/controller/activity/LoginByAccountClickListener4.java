/*
 * Sends a debounced click from a fourth view of the account login screen to the activity's shared
 * onClick, which branches on the view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginByAccountClickListener4 extends DebouncingOnClickListener {
    final LoginByAccountActivity$$ViewBinder binder;
    final LoginByAccountActivity activity;

    LoginByAccountClickListener4(LoginByAccountActivity$$ViewBinder binder, LoginByAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
