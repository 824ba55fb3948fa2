/*
 * When the popup is dismissed, sets the owning activity's window alpha back to 1 so the screen is
 * drawn fully opaque again.
 */
package com.zallato.shop.util;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    final ConfirmDialog popup;

    PopupDismissListener2(ConfirmDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        // The attributes must be written back with setAttributes for the change to take effect.
        final WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
    }

}
