/*
 * Passes an ApiResponse whose isSuccess was false to onObjectError on the JsonBeanListener's
 * delegate, without parsing its data.
 */
package com.zallato.shop.net2;

class UnsuccessfulDeliveryTask extends NetClient.NetRunnable {
    final JsonBeanListener listener;
    final com.zallato.shop.net2.ApiResponse response;

    UnsuccessfulDeliveryTask(JsonBeanListener listener, com.zallato.shop.net2.ApiResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onObjectError(response);
    }
}
