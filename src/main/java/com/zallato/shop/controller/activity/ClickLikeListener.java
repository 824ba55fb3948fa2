/*
 * Passes a debounced tap to MerchantInfoActivity.onClickAfterObject with the tapped view. The
 * address, phone and top-bar-right listeners use the same entry point.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickLikeListener extends DebouncingOnClickListener {
    final MerchantInfoActivity$$ViewBinder finder;
    final MerchantInfoActivity target;

    ClickLikeListener(MerchantInfoActivity$$ViewBinder finder, MerchantInfoActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClickAfterObject(p0);
    }
}
