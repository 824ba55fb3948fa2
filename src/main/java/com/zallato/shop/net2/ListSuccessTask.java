/*
 * Delivers the parsed list and its ApiResponse to onList on the ListCallback of the
 * JsonListListener that posted it; the list arrives raw, with no element type.
 */
package com.zallato.shop.net2;

import java.util.List;

class ListSuccessTask extends NetClient.NetRunnable {
    final JsonListListener listener;
    final List items;
    final com.zallato.shop.net2.ApiResponse response;

    ListSuccessTask(JsonListListener listener, List items, com.zallato.shop.net2.ApiResponse response) {
        this.listener = listener;
        this.items = items;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onList(items, response);
    }
}
