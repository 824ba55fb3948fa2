/*
 * Restores the activity window to full opacity when the integral type popup closes.
 */
package com.zallato.shop.controller.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class IntegralTypePopDismissListener implements PopupWindow.OnDismissListener {
    final IntegralDetailActivity.IntegralTypeFromPopWin popWin;
    final IntegralDetailActivity activity;

    IntegralTypePopDismissListener(IntegralDetailActivity.IntegralTypeFromPopWin popWin, IntegralDetailActivity activity) {
        this.popWin = popWin;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        // Alpha 1 is fully opaque. Without this reset, the window would keep any lower alpha set
        // on it earlier, even after the popup is gone.
        lp.alpha = 1f;
        this.activity.getWindow().setAttributes(lp);
    }
}
