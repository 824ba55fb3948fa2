/*
 * Forwards a debounced click to UserUpdateNameActivity.onClick, where the view id selects the
 * action; the stored binder reference takes no part in the click.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener bound by UserUpdateNameActivity$$ViewBinder
class UserUpdateNameSaveClickListener extends DebouncingOnClickListener {
    final UserUpdateNameActivity$$ViewBinder binder;
    final UserUpdateNameActivity target;

    UserUpdateNameSaveClickListener(UserUpdateNameActivity$$ViewBinder binder, UserUpdateNameActivity userUpdateNameActivity) {
        this.binder = binder;
        this.target = userUpdateNameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
