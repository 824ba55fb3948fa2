/*
 * Implements the wheel scroll listener interface with empty start and finish callbacks, so
 * scrolling any wheel it is attached to triggers nothing here.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.util.wheelview.views.OnWheelScrollListener;
import com.zallato.shop.util.wheelview.views.WheelView;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class WheelScrollEmptyListener implements OnWheelScrollListener {
    final AreaPickerPopWin popWin;

    WheelScrollEmptyListener(AreaPickerPopWin popWin) {
        this.popWin = popWin;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }
}
