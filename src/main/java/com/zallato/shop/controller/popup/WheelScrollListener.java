/*
 * Implements the wheel scroll listener interface with empty start and finish callbacks, so
 * scrolling a wheel it is attached to does nothing here.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.util.wheelview.views.OnWheelScrollListener;
import com.zallato.shop.util.wheelview.views.WheelView;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class WheelScrollListener implements OnWheelScrollListener {
    final AreaPickerPopWin popWin;

    WheelScrollListener(AreaPickerPopWin popWin) {
        this.popWin = popWin;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
