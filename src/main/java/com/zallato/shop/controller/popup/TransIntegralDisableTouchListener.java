/*
 * On touch-down this sets seekProgress to 0, so DiamondTextWatcher moves the seek bar from the
 * typed amount; returning false leaves normal touch handling intact.
 */
package com.zallato.shop.controller.popup;

import android.view.MotionEvent;
import android.view.View;

class TransIntegralDisableTouchListener implements View.OnTouchListener {
    final TransIntegralPopWin win;

    TransIntegralDisableTouchListener(TransIntegralPopWin win) {
        this.win = win;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            win.seekProgress = 0;
        }
        return false;
    }
}
