/*
 * Posted by StringResultHandler.onError to deliver the ApiResponse built from a request error to
 * callback.onResult.
 */
package com.zallato.shop.net2;

class StringErrorTask extends NetClient.NetRunnable {
    final StringResultHandler owner;
    final ApiResponse response;

    StringErrorTask(StringResultHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onResult(response);
    }
}
