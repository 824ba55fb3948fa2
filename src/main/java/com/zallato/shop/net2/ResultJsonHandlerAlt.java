/*
 * Wraps either the raw string or the request error in an ApiResponse, without checking for
 * success, and posts an ApiOkTask or an ApiErrorTask built from this handler to
 * NetClient.mainHandler.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
final class ResultJsonHandlerAlt implements HttpClient.StringResultListener {
    final NetClient.ResultCallback callback;

    ResultJsonHandlerAlt(NetClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String rp) {
        ApiResponse response = new ApiResponse(rp);
        NetClient.mainHandler.post(new ApiOkTask(this, response));
    }

    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse errResule = NetClient.errorResult(error);
        NetClient.mainHandler.post(new ApiErrorTask(this, errResule));
    }
}
