/*
 * Loads the stored URL into wvCategory from a global layout callback, so the load waits until the
 * view tree has been laid out.
 */
package com.zallato.shop.controller.activity;

import android.view.ViewTreeObserver;

class WebLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MallCategoryActivity activity;
    final String url;

    WebLayoutListener(MallCategoryActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onGlobalLayout() {
        activity.wvCategory.loadUrl(url);
    }
}
