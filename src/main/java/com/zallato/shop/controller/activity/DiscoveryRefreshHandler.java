/*
 * Pull-to-refresh handler for DiscoveryActivity. Starting a refresh reloads merchants from page 0.
 * A pull is allowed only when the shop type strip is not scrolling and the library's default check
 * passes.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DiscoveryRefreshHandler implements PtrHandler {
    final DiscoveryActivity activity;

    DiscoveryRefreshHandler(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadMerchants(0);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // No pull-to-refresh while the shop type strip is being scrolled
        if (activity.shopTypeScroll != null && activity.shopTypeScroll.isScrolling()) {
            return false;
        }

        // The default check allows the pull only when the content view cannot scroll further up,
        // that is, when it is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
