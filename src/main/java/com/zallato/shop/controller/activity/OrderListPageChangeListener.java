/*
 * Keeps the order list's status bar in step with its ViewPager by passing each newly selected page
 * index to the activity; scroll progress and scroll-state changes are ignored.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewPager;

class OrderListPageChangeListener implements ViewPager.OnPageChangeListener {
  final OrderListActivity activity;

  OrderListPageChangeListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int index) {
    activity.highlightStatusBar(index);
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }
}
