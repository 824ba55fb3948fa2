package com.zallato.shop.util.wheelview.views;

/**
 * Hears a scroll of the wheel start and finish.
 */
public interface OnWheelScrollListener {
    /**
     * Listeners hear these in the order they were added to WheelView.
     */
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
