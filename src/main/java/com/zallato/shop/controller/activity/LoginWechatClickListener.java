/*
 * Debounced handler routing its view to LoginActivity.onClickThird. That method is also the target
 * of the Qq and Sina listeners, which differ from this one only in the view they pass.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginWechatClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginWechatClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickThird(view);
    }
}
