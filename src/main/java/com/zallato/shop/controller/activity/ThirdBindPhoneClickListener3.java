/*
 * A third debounced handler from ThirdBindPhoneActivity$$ViewBinder. It also sends the clicked
 * view to ThirdBindPhoneActivity.onClick, so quick double taps reach that method only once.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdBindPhoneClickListener3 extends DebouncingOnClickListener {
    final ThirdBindPhoneActivity activity;
    final ThirdBindPhoneActivity$$ViewBinder binder;

    ThirdBindPhoneClickListener3(ThirdBindPhoneActivity$$ViewBinder binder, ThirdBindPhoneActivity thirdBindPhoneActivity) {
        this.binder = binder;
        this.activity = thirdBindPhoneActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
