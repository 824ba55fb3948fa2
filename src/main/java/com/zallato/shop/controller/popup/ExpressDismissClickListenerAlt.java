/*
 * Sends a click on a view bound to the express popup window to that window's dismissClick; the
 * base class drops clicks that repeat too quickly.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class ExpressDismissClickListenerAlt extends DebouncingOnClickListener {
    final ExpressPopUpWindow$$ViewBinder binder;
    final ExpressPopUpWindow window;

    ExpressDismissClickListenerAlt(ExpressPopUpWindow$$ViewBinder binder, ExpressPopUpWindow window) {
        this.binder = binder;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.dismissClick();
    }
}
