/*
 * Posted by ListResultHandler when the server's ApiResponse is not a success, passing it unchanged
 * to callback.onListError.
 */
package com.zallato.shop.net2;

class ListMessageTask extends NetClient.NetRunnable {
    final ListResultHandler owner;
    final ApiResponse response;

    ListMessageTask(ListResultHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onListError(response);
    }
}
