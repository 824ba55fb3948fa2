/*
 * Posted by ResultJsonHandler for each string result; on execute, passes the unchecked ApiResponse
 * to the callback's onResult, the same method that errors use.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class ResultSuccessTask extends NetClient.NetRunnable {
    final ResultJsonHandler handler;
    final ApiResponse response;

    ResultSuccessTask(ResultJsonHandler handler, ApiResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onResult(response);
    }
}
