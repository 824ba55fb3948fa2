/*
 * Delivers a parsed bean and its ApiResponse to the ObjectCallback held by a JsonBeanListener,
 * which posts this task to NetClient.mainHandler.
 */
package com.zallato.shop.net2;

class BeanSuccessTask extends NetClient.NetRunnable {
    final JsonBeanListener listener;
    final Object data;
    final com.zallato.shop.net2.ApiResponse response;

    BeanSuccessTask(JsonBeanListener listener, Object data, com.zallato.shop.net2.ApiResponse response) {
        this.listener = listener;
        this.data = data;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onObject(data, response);
    }
}
