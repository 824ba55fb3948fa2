/*
 * Posted by the alternate handler when page data could not be parsed; on execute, reports the
 * response, set to result 2, through onPageError.
 */
package com.zallato.shop.net2;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class PageParseErrorTaskAlt extends NetClient.NetRunnable {
    final PageJsonHandlerAlt handler;
    final ApiResponse response;

    PageParseErrorTaskAlt(PageJsonHandlerAlt handler, ApiResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onPageError(response);
    }
}
