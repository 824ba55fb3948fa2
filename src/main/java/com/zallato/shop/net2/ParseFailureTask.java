/*
 * Passes an ApiResponse that JsonBeanListener marked as a JSON parse failure to its delegate's
 * onObjectError.
 */
package com.zallato.shop.net2;

class ParseFailureTask extends NetClient.NetRunnable {
    final JsonBeanListener listener;
    final com.zallato.shop.net2.ApiResponse response;

    ParseFailureTask(JsonBeanListener listener, com.zallato.shop.net2.ApiResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onObjectError(response);
    }
}
