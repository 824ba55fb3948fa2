/*
 * When executed, hands the stored API response to the list listener's delegate through
 * onListError.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class ArticleFailureTask extends NetClient.NetRunnable {
    final JsonListListener listener;
    final ApiResponse response;

    ArticleFailureTask(JsonListListener listener, ApiResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void execute() {
        listener.delegate.onListError(response);
    }
}
