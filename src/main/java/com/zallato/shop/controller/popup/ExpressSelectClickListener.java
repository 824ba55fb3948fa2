/*
 * Sends a click on a logistics list row's bound view to that row holder's selectExpress, so each
 * listener acts only on the holder it was built with; rapid repeat clicks are dropped.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class ExpressSelectClickListener extends DebouncingOnClickListener {
    final ExpressPopUpWindow$LogistAdapter$ViewHolder$$ViewBinder binder;
    final ExpressPopUpWindow.LogistAdapter.ViewHolder holder;

    ExpressSelectClickListener(ExpressPopUpWindow$LogistAdapter$ViewHolder$$ViewBinder binder, ExpressPopUpWindow.LogistAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.selectExpress();
    }
}
