/*
 * Steps the WheelScroller's animation, one message at a time, on the handler's thread. Each
 * message advances the shared Scroller, passes the Y change since the previous step to the
 * listener and stores the new Y in lastY. It then posts itself again until the Scroller finishes.
 * At the end, message 0 (scroll) hands over to finishFling and any other tag ends scrolling
 * through notifyScrollEnd.
 */
package com.zallato.shop.util.wheelview.views;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final WheelScroller wheelScroller;

    ScrollHandler(WheelScroller wheelScroller) {
        this.wheelScroller = wheelScroller;
    }

    @Override
    public void handleMessage(Message msg) {
        wheelScroller.scroller.computeScrollOffset();
        int currY = wheelScroller.scroller.getCurrY();
        // The sign is reversed: if lastY is 0 and currY is 30, the listener gets onScroll(-30).
        int delta = wheelScroller.lastY - currY;
        wheelScroller.lastY = currY;
        if (delta != 0) {
            wheelScroller.listener.onScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - wheelScroller.scroller.getFinalY()) < 1) {
            int y2 = wheelScroller.scroller.getFinalY();
            wheelScroller.scroller.forceFinished(true);

        }
        if (!wheelScroller.scroller.isFinished()) {
            // Reposting the same tag keeps the loop in the same phase until the scroll is done.
            wheelScroller.handler.sendEmptyMessage(msg.what);
        }
        else if (msg.what == 0) { // scroll message
            wheelScroller.finishFling();
        } else {
            wheelScroller.notifyScrollEnd();
        }
    }
}
