/*
 * Scroll callbacks for the province wheel. Both are empty, so scrolling itself changes nothing,
 * and only the change listener updates the lists.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.util.wheelview.views.OnWheelScrollListener;
import com.zallato.shop.util.wheelview.views.WheelView;

class ProvinceScrollListener implements OnWheelScrollListener {
    final AreaPickerPopWin picker;

    ProvinceScrollListener(AreaPickerPopWin picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }
}
