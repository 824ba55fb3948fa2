/*
 * Follows the home scroll position to shade the top bar and to show the back-to-top button once
 * the user has scrolled past one screen height.
 */
package com.zallato.shop.controller.activity;

import android.graphics.Color;
import android.view.View;

import com.zallato.shop.util.MyScrollView;

class HomeScrollListener implements MyScrollView.OnScrollChangeListener {
  final HomeActivity activity;

  HomeScrollListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX,
      int oldY) {
    // Darken the top bar as the page scrolls down, capped at alpha 200
    int alpha = (int) (y * 0.1);
    // For example, y = 1500 gives alpha 150, while y = 2500 would give 250 and is capped at 200.
    if (alpha <= 200) {
      activity.homeTopbarRLayout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    } else {
      activity.homeTopbarRLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
    }

    // The button appears only when the scroll offset is greater than the display height in pixels.
    if (y > activity.getBaseContext().getResources()
        .getDisplayMetrics().heightPixels) {
      activity.btn2Top.setVisibility(View.VISIBLE);
    } else {
      activity.btn2Top.setVisibility(View.GONE);
    }
  }
}
