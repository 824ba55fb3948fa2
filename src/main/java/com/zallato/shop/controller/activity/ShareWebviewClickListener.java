/*
 * Debounced click handler from ShareWebviewActivity$$ViewBinder that hands the clicked view to
 * ShareWebviewActivity.onClick, so one onClick method serves several bound views.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareWebviewClickListener extends DebouncingOnClickListener {
    final ShareWebviewActivity activity;
    final ShareWebviewActivity$$ViewBinder binder;

    ShareWebviewClickListener(ShareWebviewActivity$$ViewBinder binder, ShareWebviewActivity shareWebviewActivity) {
        this.binder = binder;
        this.activity = shareWebviewActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
