/*
 * Posted by the alternate handler when the HTTP request failed; on execute, passes the response
 * built by NetClient.errorResult to onPageError.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class PageRequestErrorTaskAlt extends NetClient.NetRunnable {
    final PageJsonHandlerAlt handler;
    final ApiResponse response;

    PageRequestErrorTaskAlt(PageJsonHandlerAlt handler, ApiResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onPageError(response);
    }
}
