/*
 * A debounced click listener that the view binder attaches for UserUpdateNameActivity. It passes
 * the clicked view to the activity's onClick(View), so one handler can serve several bound views
 * and tell them apart by the view it receives.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener bound by UserUpdateNameActivity$$ViewBinder
class UserUpdateNameClickListener extends DebouncingOnClickListener {
    final UserUpdateNameActivity$$ViewBinder binder;
    final UserUpdateNameActivity target;

    UserUpdateNameClickListener(UserUpdateNameActivity$$ViewBinder binder, UserUpdateNameActivity userUpdateNameActivity) {
        this.binder = binder;
        this.target = userUpdateNameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
