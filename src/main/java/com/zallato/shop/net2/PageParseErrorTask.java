/*
 * Posted when page data could not be parsed; on execute, reports the response, already set to
 * result 2, through onPageError.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class PageParseErrorTask extends NetClient.NetRunnable {
    final PageJsonHandler handler;
    final ApiResponse response;

    PageParseErrorTask(PageJsonHandler handler, ApiResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onPageError(response);
    }
}
