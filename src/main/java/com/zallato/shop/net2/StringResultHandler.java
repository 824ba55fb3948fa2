/*
 * Wraps every string reply in an ApiResponse without checking success, and every request error in
 * one from NetClient.toResult, posting each to NetClient.mainHandler so that
 * ResultCallback.onResult receives both kinds.
 */
package com.zallato.shop.net2;

/**
 * 请求到Api的处理
 */
final class StringResultHandler implements HttpClient.StringResultListener {

    final NetClient.ResultCallback callback;

    StringResultHandler(NetClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        NetClient.mainHandler.post(new StringOkTask(this, response));
    }

    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse response = NetClient.toResult(error);
        NetClient.mainHandler.post(new StringErrorTask(this, response));
    }
}
