/*
 * Receives the reply to the logout request and ignores it, so the logout flow never waits for the
 * server or reacts to it.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class LogoutCallback implements NetClient.ResultCallback {
    final LogoutClickListener parent;

    LogoutCallback(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResponse resp) {

    }
}
