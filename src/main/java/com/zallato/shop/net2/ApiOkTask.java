/*
 * Passes its stored ApiResponse to the onResult method of its ResultJsonHandlerAlt owner's
 * callback when the task runs.
 */
package com.zallato.shop.net2;

class ApiOkTask extends NetClient.NetRunnable {
    final ResultJsonHandlerAlt owner;
    final ApiResponse response;

    ApiOkTask(ResultJsonHandlerAlt owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void execute() {
        owner.callback.onResult(response);
    }
}
