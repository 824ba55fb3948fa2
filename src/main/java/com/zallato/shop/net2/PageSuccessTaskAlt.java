/*
 * Posted by the alternate handler once the page data has parsed; on execute, hands both the
 * PageModel and its source ApiResponse to onPage.
 */
package com.zallato.shop.net2;

import com.zallato.shop.model.PageModel;

/**
 * PACKAGE: com.zallato.shop.net2
 */
class PageSuccessTaskAlt extends NetClient.NetRunnable {
    final PageJsonHandlerAlt handler;
    final PageModel page;
    final ApiResponse response;

    PageSuccessTaskAlt(PageJsonHandlerAlt handler, PageModel page, ApiResponse response) {
        this.handler = handler;
        this.page = page;
        this.response = response;
    }

    @Override
    public void execute() {
        handler.callback.onPage(page, response);
    }
}
