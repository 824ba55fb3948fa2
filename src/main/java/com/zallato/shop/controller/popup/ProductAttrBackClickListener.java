/*
 * Sends a click on a bound view in the product attribute popup to onClickBack; the base class
 * drops clicks that repeat too quickly.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class ProductAttrBackClickListener extends DebouncingOnClickListener {
    final ProductAttrPopWin$$ViewBinder binder;
    final ProductAttrPopWin win;

    ProductAttrBackClickListener(ProductAttrPopWin$$ViewBinder binder, ProductAttrPopWin win) {
        this.binder = binder;
        this.win = win;
    }

    @Override
    public void doClick(View view) {
        win.onClickBack();
    }
}
