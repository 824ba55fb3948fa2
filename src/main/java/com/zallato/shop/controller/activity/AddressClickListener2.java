/*
 * Forwards a debounced tap to MerchantInfoActivity.onClickAfterObject with the tapped view.
 * ClickLikeListener, PhoneClickListener and TopbarRightClickListener call that same method, so the
 * view is what sets these taps apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener2 extends DebouncingOnClickListener {
    final MerchantInfoActivity$$ViewBinder finder;
    final MerchantInfoActivity target;

    AddressClickListener2(MerchantInfoActivity$$ViewBinder finder, MerchantInfoActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClickAfterObject(p0);
    }
}
