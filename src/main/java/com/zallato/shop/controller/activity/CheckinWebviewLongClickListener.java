/*
 * Consumes every long press on the view it is attached to. Returning true means no default
 * long-press handling follows.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

class CheckinWebviewLongClickListener implements View.OnLongClickListener {

    final CheckinWebviewActivity activity;

    CheckinWebviewLongClickListener(CheckinWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
