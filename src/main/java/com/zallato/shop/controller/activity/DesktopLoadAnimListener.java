/*
 * Removes the splash image from DesktopActivity once its load animation ends. It asks
 * AdvertisementDialog to fetch an advertisement only when tab 0 is the current tab. It then frees
 * the image bitmap.
 */
package com.zallato.shop.controller.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.zallato.shop.controller.dialog.AdvertisementDialog;

class DesktopLoadAnimListener implements Animation.AnimationListener {
    final DesktopActivity activity;

    DesktopLoadAnimListener(DesktopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // ivHomeLoad is set to null below, so a second end callback does nothing.
        if (activity.ivHomeLoad != null && activity.ivHomeLoad.getBackground() != null) {
            activity.ivHomeLoad.setVisibility(View.GONE);
            if (activity.currentTab == 0) {
                AdvertisementDialog.getInstance(activity).fetchAdv();
            }
            BitmapDrawable drawable = (BitmapDrawable)activity.ivHomeLoad.getBackground();
            // The background is cleared and the drawable callback detached before the bitmap is
            // recycled, so the view no longer refers to a recycled bitmap.
            activity.ivHomeLoad.setBackgroundResource(0);
            drawable.setCallback(null);
            drawable.getBitmap().recycle();
            activity.ivHomeLoad = null;
            System.gc();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
