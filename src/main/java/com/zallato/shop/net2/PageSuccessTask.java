/*
 * Posted once the page data has parsed; on execute, hands both the parsed PageModel and the
 * ApiResponse it came from to the callback's onPage.
 */
package com.zallato.shop.net2;

import com.zallato.shop.model.PageModel;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class PageSuccessTask extends NetClient.NetRunnable {
    final PageJsonHandler handler;
    final PageModel page;
    final ApiResponse response;

    PageSuccessTask(PageJsonHandler handler, PageModel page, ApiResponse response) {
        this.handler = handler;
        this.page = page;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onPage(page, response);
    }
}
