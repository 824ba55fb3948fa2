/*
 * Posted by BitmapResponseHandler.onError to deliver the ApiResponse that NetClient.toResult built
 * from a request error to callback.onBitmapError.
 */
package com.zallato.shop.net2;

class ApiFailTask extends NetClient.NetRunnable {
    final BitmapResponseHandler owner;
    final ApiResponse response;

    ApiFailTask(BitmapResponseHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onBitmapError(response);
    }
}
