/*
 * Consumes every long press by returning true and does nothing else, so no further long-click
 * handling runs for the view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

class NoopLongClickListener implements View.OnLongClickListener {
    final MerchantInfoActivity activity;
    NoopLongClickListener(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
