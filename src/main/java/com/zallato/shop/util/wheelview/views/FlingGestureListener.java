/*
 * Feeds fling gestures into a WheelScroller: on a fling it resets the scroller's lastY, starts a
 * vertical fling on the shared Scroller, and starts the scroll message loop that ScrollHandler
 * runs.
 */
package com.zallato.shop.util.wheelview.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelScroller wheelScroller;

    FlingGestureListener(WheelScroller wheelScroller) {
        this.wheelScroller = wheelScroller;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returns true without moving anything; drag distances are applied by
        // WheelScroller.onTouchEvent on ACTION_MOVE.
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // We do not support horizontal flinging by now.
        wheelScroller.lastY = 0;
        // Starts at y=0 with the sign of the velocity flipped and no vertical bound, so the fling
        // only stops when the Scroller's friction brings it to rest.
        wheelScroller.scroller.fling(0, wheelScroller.lastY, 0,
                (int)-velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        // scroll message
        wheelScroller.sendMessage(0);
        return true;
    }
}
