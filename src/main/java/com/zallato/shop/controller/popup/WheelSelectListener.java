/*
 * Keeps the area picker's districtIndex in step with a wheel's selection.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.util.wheelview.views.OnWheelChangedListener;
import com.zallato.shop.util.wheelview.views.WheelView;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class WheelSelectListener implements OnWheelChangedListener {
    final  AreaPickerPopWin popWin;

    WheelSelectListener(AreaPickerPopWin popWin) {
        this.popWin = popWin;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Stores the new index as the wheel reports it; oldValue is ignored and no range check is
        // made.
        popWin.districtIndex = newValue;
    }
}
