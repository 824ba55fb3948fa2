/*
 * Loads a mall row's big image once its view has a real width, and shares that width through the
 * adapter's moreImageSize.
 */
package com.zallato.shop.controller.adapter;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.zallato.shop.util.ImageLoader;

class MallHolderImgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final MallListAdapter.MallHolder holder;

  MallHolderImgLayoutListener(MallListAdapter.MallHolder holder) {
    this.holder = holder;
  }

  @Override public void onGlobalLayout() {
    // Zero width means the view is not laid out yet, so the listener stays registered and tries
    // again on the next pass. After loading it unregisters, so it runs once.
    if (holder.sdvBigImg.getWidth() != 0) {
      holder.adapter.moreImageSize = holder.sdvBigImg.getWidth();
      ImageLoader.getInstance().loadImageFixedWidth(holder.sdvBigImg,
          holder.adapter.moreImageSize, Uri.parse(holder.getData().getImg_name()));
      holder.sdvBigImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
