/*
 * Keeps the banner dots in step with the pager. Only a page selection matters, so its index goes
 * to updateIndicator, while scroll progress and scroll-state changes are ignored.
 */
package com.zallato.shop.controller.fragment;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  final HomeTopFragment homeTopFragment;

  HomePageChangeListener(HomeTopFragment homeTopFragment) {
    this.homeTopFragment = homeTopFragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    homeTopFragment.updateIndicator(position);
  }
}
