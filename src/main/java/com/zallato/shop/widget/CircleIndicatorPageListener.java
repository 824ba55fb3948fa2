/*
 * Drives a CircleIndicator from ViewPager page events. In SOLO style the indicator moves only when
 * a page is selected, always with offset 0. In every other style it follows each scroll frame with
 * the live offset.
 */
package com.zallato.shop.widget;

import android.support.v4.view.ViewPager;

class CircleIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

    final CircleIndicator indicator;

    CircleIndicatorPageListener(CircleIndicator circleIndicator) {
        indicator = circleIndicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (indicator.indicatorStyle != CircleIndicator.IndicatorStyle.SOLO) {
            // positionOffset runs from 0 to 1 while dragging from position toward the next page.
            indicator.animatePageSelected(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (indicator.indicatorStyle == CircleIndicator.IndicatorStyle.SOLO) {
            indicator.animatePageSelected(position, 0f);
        }
    }
}
