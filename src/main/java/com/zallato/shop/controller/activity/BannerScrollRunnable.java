/*
 * Moves the merchant activity's image pager forward one page each run and wraps from the last page
 * back to page 0. It does nothing until the merchant data has loaded.
 */
package com.zallato.shop.controller.activity;

class BannerScrollRunnable implements Runnable {
    final BannerScrollTask task;

    BannerScrollRunnable(BannerScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.dataLoaded) {
            if (task.activity.storeinfoViewpager.getCurrentItem() == task.activity.pagerAdapter.getCount() - 1) {
                task.activity.storeinfoViewpager.setCurrentItem(0);
            } else {
                task.activity.storeinfoViewpager.setCurrentItem(task.activity.storeinfoViewpager.getCurrentItem() + 1);
            }
        }
    }
}
