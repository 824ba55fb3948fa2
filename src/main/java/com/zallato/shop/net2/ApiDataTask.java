/*
 * Queued on NetClient.mainHandler by JsonResultHandler to pass an ApiResponse marked as a data
 * error to callback.onObjectError.
 */
package com.zallato.shop.net2;

class ApiDataTask extends NetClient.NetRunnable {
    final JsonResultHandler owner;
    final ApiResponse response;

    ApiDataTask(JsonResultHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onObjectError(response);
    }
}
