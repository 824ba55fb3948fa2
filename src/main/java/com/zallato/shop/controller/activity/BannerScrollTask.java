/*
 * Timer tick that posts a pager advance to the activity's handler, so the page change runs on the
 * handler's thread and not on the timer's.
 */
package com.zallato.shop.controller.activity;

import java.util.TimerTask;

class BannerScrollTask extends TimerTask {
    final MerchantInfoActivity activity;

    BannerScrollTask(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new BannerScrollRunnable(this));
    }
}
