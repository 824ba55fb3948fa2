/*
 * Passes a debounced tap to MerchantInfoActivity.onClickAfterObject with the tapped view, a
 * handler it shares with the address, like and phone listeners.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopbarRightClickListener extends DebouncingOnClickListener {
    final MerchantInfoActivity$$ViewBinder finder;
    final MerchantInfoActivity target;

    TopbarRightClickListener(MerchantInfoActivity$$ViewBinder finder, MerchantInfoActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClickAfterObject(p0);
    }
}
