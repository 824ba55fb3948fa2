/*
 * Runnable that HeadImageCallback posts to the activity's handler; it sets the blurred drawable as
 * the header view's background when it runs.
 */
package com.zallato.shop.controller.activity;

import android.graphics.drawable.Drawable;

class SetBackgroundRunnable implements Runnable {
    final HeadImageCallback callback;
    final Drawable drawable;
    
    SetBackgroundRunnable(HeadImageCallback callback, Drawable drawable){
        this.callback = callback;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        callback.activity.userViewIslogin.setBackgroundDrawable(drawable);
    }
}
