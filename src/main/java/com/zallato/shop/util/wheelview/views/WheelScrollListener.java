/*
 * Applies WheelScroller callbacks to a WheelView: it marks scrolling started and finished, shifts
 * the wheel on each step, and on justify starts a settle scroll over the remaining offset.
 */
package com.zallato.shop.util.wheelview.views;

class WheelScrollListener implements WheelScroller.OnScrollListener {
	
	final WheelView wheelView;

	WheelScrollListener(WheelView wheelView) {
	    this.wheelView = wheelView;
    }

	public void onScrollStart() {
        wheelView.isScrollingPerformed = true;
        wheelView.notifyScrollingStarted();
	}

	public void onScroll(int distance) {
        wheelView.doScroll(distance);
        int height = wheelView.getHeight();
        // Limits the offset to one view height in either direction and stops the scroller. For a
        // height of 200 and an offset of 250, the offset becomes 200.
        if (wheelView.scrollingOffset > height) {
            wheelView.scrollingOffset = height;
            wheelView.scroller.stopScroll();
        } else if (wheelView.scrollingOffset < -height) {
            wheelView.scrollingOffset = -height;
            wheelView.scroller.stopScroll();
        }
	}

	public void onScrollEnd() {
        if (wheelView.isScrollingPerformed) {
            wheelView.notifyScrollingFinished();
            wheelView.isScrollingPerformed = false;
        }
        // The offset is reset on every end, even if no start was recorded.
        wheelView.scrollingOffset = 0;
		wheelView.invalidate();
	}

	@Override
	public void onJustify() {
		// justify
		if (Math.abs(wheelView.scrollingOffset) > 1) {
			// A delay of 0 makes WheelScroller use its 400 ms default. Offsets of 1 pixel or less
			// are left alone.
			wheelView.scroller.startScroll(wheelView.scrollingOffset, 0);
		}
	}
}
