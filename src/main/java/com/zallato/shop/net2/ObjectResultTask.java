/*
 * Delivers the object parsed by JsonResultHandler, together with its ApiResponse, to
 * callback.onObject when run.
 */
package com.zallato.shop.net2;

class ObjectResultTask extends NetClient.NetRunnable {
    final JsonResultHandler owner;
    final Object value;
    final ApiResponse response ;

    ObjectResultTask(JsonResultHandler owner, Object value,ApiResponse response) {
        this.owner = owner;
        this.value = value;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onObject(value,response);
    }
}
