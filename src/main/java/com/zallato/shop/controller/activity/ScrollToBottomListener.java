/*
 * When the scroll view reports reaching its bottom with isExpand true, wvStoreInfo's height is
 * switched to WRAP_CONTENT so that it grows to fit its content. A false flag changes nothing.
 */
package com.zallato.shop.controller.activity;

import android.view.ViewGroup;

import com.zallato.shop.util.MyScrollView;

class ScrollToBottomListener implements MyScrollView.OnScrollToBottomListener {
    final MerchantInfoActivity activity;

    ScrollToBottomListener(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToBottom(boolean isExpand) {
        if (isExpand) {
            ViewGroup.LayoutParams params = activity.wvStoreInfo.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            activity.wvStoreInfo.setLayoutParams(params);
        }
    }
}
