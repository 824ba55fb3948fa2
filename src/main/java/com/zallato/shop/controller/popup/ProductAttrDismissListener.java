/*
 * When the product attribute popup is dismissed, sets the given activity's window alpha back to
 * 1f, which is fully opaque.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class ProductAttrDismissListener implements PopupWindow.OnDismissListener{
    final ProductAttrPopWin win;
    final Activity activity;

    ProductAttrDismissListener(ProductAttrPopWin win, Activity activity) {
        this.win = win;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Editing the fetched LayoutParams does not take effect by itself; setAttributes on the
        // following line applies the alpha.
        WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
        lp.alpha=1f;
        activity.getWindow().setAttributes(lp);
    }
}
