/*
 * Passes each debounced click to UserUpdateNameActivity.onClick, which chooses the action by view
 * id; the binder it was built with is stored but not used in handling the click.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener bound by UserUpdateNameActivity$$ViewBinder
class UserUpdateNameDeleteClickListener extends DebouncingOnClickListener {
    final UserUpdateNameActivity$$ViewBinder binder;
    final UserUpdateNameActivity target;

    UserUpdateNameDeleteClickListener(UserUpdateNameActivity$$ViewBinder binder, UserUpdateNameActivity userUpdateNameActivity) {
        this.binder = binder;
        this.target = userUpdateNameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
