/*
 * When the area picker popup is dismissed, sets its activity's window alpha back to 1f; the
 * activity is read through the popup's activity field.
 */
package com.zallato.shop.controller.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class PopDismissAlphaListener implements PopupWindow.OnDismissListener {
    final AreaPickerPopWin popWin;

    PopDismissAlphaListener(AreaPickerPopWin popWin) {
        this.popWin = popWin;
    }

    @Override
    public void onDismiss() {
        // The attributes are fetched, changed and then passed to setAttributes, because changing
        // the fetched object does not apply the change.
        WindowManager.LayoutParams lp= popWin.activity.getWindow().getAttributes();
        lp.alpha=1f;
        popWin.activity.getWindow().setAttributes(lp);
    }
}
