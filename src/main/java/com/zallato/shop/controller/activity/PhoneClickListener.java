/*
 * Passes a debounced tap to MerchantInfoActivity.onClickAfterObject along with the view. The
 * address, like and top-bar-right listeners call the same handler.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
    final MerchantInfoActivity$$ViewBinder finder;
    final MerchantInfoActivity target;

    PhoneClickListener(MerchantInfoActivity$$ViewBinder finder, MerchantInfoActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClickAfterObject(p0);
    }
}
