/*
 * Closes the popup when a touch lands outside its window and consumes that outside event; every
 * other event returns false so normal touch handling continues.
 */
package com.zallato.shop.controller.popup;

import android.view.MotionEvent;
import android.view.View;

class AreaPickerOutsideTouchListener implements View.OnTouchListener {
    final BasePopWin owner;

    AreaPickerOutsideTouchListener(BasePopWin owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (owner.isShowing()) {
                owner.dismiss();
            }
            return true;
        }
        return false;
    }
}
