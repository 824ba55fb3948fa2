/*
 * Wraps either the raw result string or the request error in an ApiResponse and posts a task to
 * NetClient.mainHandler. Both paths end at the callback's onResult, and no success check is made
 * here.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
final class ResultJsonHandler implements HttpClient.StringResultListener {
    final NetClient.ResultCallback callback;

    ResultJsonHandler(NetClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String rp) {
        ApiResponse response = new ApiResponse(rp);
        NetClient.mainHandler.post(new ResultSuccessTask(this, response));
    }

    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse errResule = NetClient.errorResult(error);
        NetClient.mainHandler.post(new ResultErrorTask(this, errResule));
    }
}
