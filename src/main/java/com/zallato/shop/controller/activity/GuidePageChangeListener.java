/*
 * Keeps the colour of the guide pager's indicator in step with the shown page. Selecting page 0, 1
 * or 2 sets the selected background to that page's colour resource.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewPager;

import com.zallato.shop.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
  final GuideActivity activity;

  GuidePageChangeListener(GuideActivity activity) {
    this.activity = activity;
  }

  /**
   * Only selection matters here. Scroll progress and scroll state changes are ignored.
   */
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // Positions other than 0, 1 and 2 match no case and leave the last colour in place. For
    // example, selecting 3 keeps the colour set for page 2.
    switch (position) {
      case 0: {
        activity.indicator.setIndicatorSelectedBackground(
            activity.getResources().getColor(R.color.main2Orange));
        break;
      }
      case 1: {
        activity.indicator.setIndicatorSelectedBackground(
            activity.getResources().getColor(R.color.guide2));
        break;
      }
      case 2: {
        activity.indicator.setIndicatorSelectedBackground(
            activity.getResources().getColor(R.color.guide3));
        break;
      }
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
