/*
 * Delivers the ApiResponse that NetClient.toResult built from a request error to onObjectError on
 * the JsonBeanListener's delegate.
 */
package com.zallato.shop.net2;

class NetworkFailureTask extends NetClient.NetRunnable {
    final JsonBeanListener listener;
    final com.zallato.shop.net2.ApiResponse response;

    NetworkFailureTask(JsonBeanListener listener, com.zallato.shop.net2.ApiResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onObjectError(response);
    }
}
