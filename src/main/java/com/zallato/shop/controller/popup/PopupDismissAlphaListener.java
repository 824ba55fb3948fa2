/*
 * Restores the activity window to full opacity when the popup it is attached to closes, undoing
 * any dimming applied through the window's alpha attribute.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    final TransIntegralPopWin win;
    final Activity activity;

    PopupDismissAlphaListener(TransIntegralPopWin win, Activity activity) {

        this.win = win;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
