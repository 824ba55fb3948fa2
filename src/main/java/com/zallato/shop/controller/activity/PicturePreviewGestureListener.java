/*
 * Turns horizontal flings into picture navigation: a left-to-right swipe shows the previous
 * picture, a right-to-left swipe the next.
 */
package com.zallato.shop.controller.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PicturePreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
  final PicturePreviewActivity activity;

  PicturePreviewGestureListener(PicturePreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    float xDistance = e2.getX() - e1.getX();
    // Only the x distance counts; a purely vertical fling with zero x distance changes nothing but
    // is still consumed by returning true.
    if (xDistance > 0) {
      activity.showPrevious();//如果手指轨迹从左到右，是上一张
    } else if (xDistance < 0) {
      activity.showNext();//如果手指轨迹从右到左，是下一张
    }
    return true;
  }
}
