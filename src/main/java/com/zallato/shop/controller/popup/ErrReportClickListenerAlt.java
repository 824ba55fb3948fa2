/*
 * Passes a click on a bound view to the error-report window's onClick, along with the clicked view
 * so the window can tell which control fired; the base class drops rapid repeats.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class ErrReportClickListenerAlt extends DebouncingOnClickListener {
    final ErrReportPopWin$$ViewBinder binder;
    final ErrReportPopWin win;

    ErrReportClickListenerAlt(ErrReportPopWin$$ViewBinder binder, ErrReportPopWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    public void doClick(View view) {
        win.onClick(view);
    }
}
