/*
 * Moves the banner pager forward one page and wraps from the last banner back to the first. For
 * example, with 3 banners page 1 goes to 2, and page 2 goes to 0.
 */
package com.zallato.shop.controller.activity;

class BannerSwitchRunnable implements Runnable {
    final BannerTimerTask task;

    BannerSwitchRunnable(BannerTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.pager.getCurrentItem() == task.banners.size() - 1) {
            task.pager.setCurrentItem(0);
        } else {
            task.pager.setCurrentItem(task.pager.getCurrentItem() + 1);
        }
    }
}
