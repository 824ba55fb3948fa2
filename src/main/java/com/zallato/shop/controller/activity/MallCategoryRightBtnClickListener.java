/*
 * Sends a debounced click on the right button to the activity's onClickRightBtn. The clicked view
 * is not passed on, so the binding alone ties it to that button.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallCategoryRightBtnClickListener extends DebouncingOnClickListener {
    final MallCategoryActivity$$ViewBinder binder;
    final MallCategoryActivity activity;

    MallCategoryRightBtnClickListener(MallCategoryActivity$$ViewBinder binder, MallCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickRightBtn();
    }
}
