/*
 * On pull-to-refresh, reloads the integral list from page 0 with the append flag off, so the
 * adapter's rows are replaced rather than extended.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.widget.ZallaToRefreshLayout;

class IntegralRefreshListener implements ZallaToRefreshLayout.OnRefreshListener {
    final IntegralDetailActivity activity;

    IntegralRefreshListener(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage(0, false);
    }
}
