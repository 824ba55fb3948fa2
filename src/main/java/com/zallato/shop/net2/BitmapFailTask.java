/*
 * Posted by BitmapResultHandler.onError to deliver the ApiResponse made from a request error to
 * callback.onBitmapError.
 */
package com.zallato.shop.net2;

class BitmapFailTask extends NetClient.NetRunnable {
    final BitmapResultHandler owner;
    final ApiResponse response;

    BitmapFailTask(BitmapResultHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onBitmapError(response);
    }
}
