/*
 * Posted when the request failed; on execute, gives the error response from NetClient.errorResult
 * to the callback's onResult, the same method that success uses.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class ResultErrorTask extends NetClient.NetRunnable {
    final ResultJsonHandler handler;
    final ApiResponse response;

    ResultErrorTask(ResultJsonHandler handler, ApiResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onResult(response);
    }
}
