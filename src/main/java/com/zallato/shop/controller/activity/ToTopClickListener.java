/*
 * Passes a debounced tap to MerchantInfoActivity.onClick with the tapped view. BackClickListener2
 * calls the same method, so the view is what distinguishes the two.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToTopClickListener extends DebouncingOnClickListener {
    final MerchantInfoActivity$$ViewBinder finder;
    final MerchantInfoActivity target;

    ToTopClickListener(MerchantInfoActivity$$ViewBinder finder, MerchantInfoActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClick(p0);
    }
}
