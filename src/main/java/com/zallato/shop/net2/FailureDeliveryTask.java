/*
 * Hands a stored ApiResponse to onListError on the callback held by a ListResultHandler when the
 * task executes.
 */
package com.zallato.shop.net2;

class FailureDeliveryTask extends NetClient.NetRunnable {
    final ListResultHandler hub;
    final com.zallato.shop.net2.ApiResponse response;

    FailureDeliveryTask(ListResultHandler hub, com.zallato.shop.net2.ApiResponse response) {
        this.hub = hub;
        this.response = response;
    }

    @Override
    public void execute() {
        hub.callback.onListError(response);
    }
}
