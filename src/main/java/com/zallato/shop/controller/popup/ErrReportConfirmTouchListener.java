/*
 * Swaps the confirm button's background between its pressed and normal images as the finger goes
 * down and up, without consuming the touch.
 */
package com.zallato.shop.controller.popup;

import android.view.MotionEvent;
import android.view.View;

import com.zallato.shop.R;

/**
 * PACKAGE: com.zallato.shop.controller.popup
 */
class ErrReportConfirmTouchListener implements View.OnTouchListener{
    final ErrReportPopWin win;

    ErrReportConfirmTouchListener(ErrReportPopWin win) {
        this.win = win;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            // Other actions, such as ACTION_MOVE or ACTION_CANCEL, leave the background as it is.
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                v.setBackgroundResource(R.mipmap.util_window_determine_click);
            }else if(event.getAction()==MotionEvent.ACTION_UP){
                v.setBackgroundResource(R.mipmap.util_window_determine_normal);
            }
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
