/*
 * Click listener for one banner page. It reports the click to VdsAgent and then opens a screen
 * chosen by the banner's type. Type 0 opens MerchantInfoActivity with the banner's bid as "bid".
 * Type 1 opens CommonWebActivity, with that same bid value as "url" and the banner name as
 * "bname". Any other type does nothing.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MerchantItemClickListener implements View.OnClickListener {
    final DiscoveryActivity.BannerPagerAdapter adapter;

    /**
     * Index into adapter.banners, fixed when the listener is created; it must stay within that
     * list's bounds.
     */
    final int position;

    MerchantItemClickListener(DiscoveryActivity.BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (adapter.banners.get(position).getType()) {
            case 0:
                adapter.activity.startActivity(
                        new Intent(adapter.activity, MerchantInfoActivity.class)
                                .putExtra("bid", adapter.banners.get(position).getBid()));
                break;

            case 1:
                adapter.activity.startActivity(
                        new Intent(adapter.activity, CommonWebActivity.class)
                                .putExtra("url", adapter.banners.get(position).getBid())
                                .putExtra("bname", adapter.banners.get(position).getBname()));
                break;
        }
    }
}
