/*
 * Timer task that does no UI work on the Timer thread. Each run posts a BannerSwitchRunnable to
 * the activity handler, which changes the pager page.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewPager;

import java.util.List;
import java.util.TimerTask;

class BannerTimerTask extends TimerTask {
    final BannerCallback bannerCallback;

    final ViewPager pager;

    /**
     * Raw list of the banners; only its size is read, to find the last page.
     */
    final List banners;

    BannerTimerTask(BannerCallback bannerCallback, ViewPager pager, List banners) {
        this.bannerCallback = bannerCallback;
        this.pager = pager;
        this.banners = banners;
    }

    @Override
    public void run() {
        bannerCallback.activity.handler.post(new BannerSwitchRunnable(this));
    }
}
