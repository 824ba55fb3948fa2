/*
 * Passes a debounced tap to MerchantInfoActivity.onClick with the tapped view. ToTopClickListener
 * targets the same method, so the view is what tells the two apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener2 extends DebouncingOnClickListener {
    final MerchantInfoActivity$$ViewBinder finder;
    final MerchantInfoActivity target;

    BackClickListener2(MerchantInfoActivity$$ViewBinder finder, MerchantInfoActivity target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClick(p0);
    }
}
