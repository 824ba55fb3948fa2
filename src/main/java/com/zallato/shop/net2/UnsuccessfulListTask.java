/*
 * Passes an ApiResponse whose isSuccess was false to onListError on the JsonListListener's
 * delegate; its data is never parsed into a list.
 */
package com.zallato.shop.net2;

class UnsuccessfulListTask extends NetClient.NetRunnable {
    final JsonListListener listener;
    final com.zallato.shop.net2.ApiResponse response;

    UnsuccessfulListTask(JsonListListener listener, com.zallato.shop.net2.ApiResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onListError(response);
    }
}
