/*
 * On touch-down this sets seekProgress to 1, so DiamondSeekBarListener writes the amount from the
 * bar; returning false lets the touch proceed as usual.
 */
package com.zallato.shop.controller.popup;

import android.view.MotionEvent;
import android.view.View;

class TransIntegralEnableTouchListener implements View.OnTouchListener {
    final TransIntegralPopWin win;

    TransIntegralEnableTouchListener(TransIntegralPopWin win) {
        this.win = win;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            win.seekProgress = 1;
        }
        return false;
    }
}
