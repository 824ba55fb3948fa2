/*
 * Shows the merchant page's btn2Top once the scroll position passes one screen height, and hides
 * it otherwise. On a 1920-pixel-tall display, a y of 2000 shows the button and 1900 hides it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.util.MyScrollView;

class ScrollChangeListener implements MyScrollView.OnScrollChangeListener {
    final MerchantInfoActivity activity;

    ScrollChangeListener(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y > activity.getBaseContext().getResources().getDisplayMetrics().heightPixels)
            activity.btn2Top.setVisibility(View.VISIBLE);
        else activity.btn2Top.setVisibility(View.GONE);
    }
}
