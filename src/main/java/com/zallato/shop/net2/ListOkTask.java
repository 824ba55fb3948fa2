/*
 * Delivers the list parsed by ListResultHandler, together with the ApiResponse it came from, to
 * callback.onList when run.
 */
package com.zallato.shop.net2;

import java.util.List;

class ListOkTask extends NetClient.NetRunnable {
    final ListResultHandler owner;
    final List items;
    final ApiResponse response;

    ListOkTask(ListResultHandler owner, List items, ApiResponse response) {
        this.owner = owner;
        this.items = items;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onList(items, response);
    }
}
