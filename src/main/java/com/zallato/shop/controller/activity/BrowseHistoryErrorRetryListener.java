/*
 * Reacts to a failed browse history page load: a network error makes the activity show its
 * network-timeout view, while the success and data-error cases do nothing.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ToastHelper;

class BrowseHistoryErrorRetryListener implements ToastHelper.ToastCallbacks {
    final BrowseHistoryLoadCallback parent;

    BrowseHistoryErrorRetryListener(
        BrowseHistoryLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onNetworkError() {
        parent.activity.showNetworkTimeout();
    }

    @Override
    public void onDataError() {

    }
}
