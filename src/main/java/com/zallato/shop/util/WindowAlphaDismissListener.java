/*
 * Restores the owning activity's window to full opacity (alpha 1) when the popup closes. It writes
 * back the same attributes object, so the window's other settings are kept.
 */
package com.zallato.shop.util;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaDismissListener implements PopupWindow.OnDismissListener {

    final ExitDialog holder;

    WindowAlphaDismissListener(ExitDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.holder.activity.getWindow().getAttributes();
        params.alpha = 1.f;
        this.holder.activity.getWindow().setAttributes(params);
    }
}
