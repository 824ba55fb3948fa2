/*
 * Posted by StringResultHandler.onSuccess to deliver the parsed ApiResponse, successful or not, to
 * callback.onResult.
 */
package com.zallato.shop.net2;

class StringOkTask extends NetClient.NetRunnable {
    final StringResultHandler owner;
    final ApiResponse response;

    StringOkTask(StringResultHandler owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onResult(response);
    }
}
