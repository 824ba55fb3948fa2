/*
 * Loads a mall row's single big image once that view has a real width, and shares the width
 * through the adapter's singleImageSize.
 */
package com.zallato.shop.controller.adapter;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.zallato.shop.util.ImageLoader;

class MallHolderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final MallListAdapter.MallHolder holder;

  MallHolderLayoutListener(MallListAdapter.MallHolder holder) {
    this.holder = holder;
  }

  @Override public void onGlobalLayout() {
    // Zero width means layout has not happened yet, so the listener stays registered for the next
    // pass. After loading it removes itself, so the load runs once.
    if (holder.sdvBigImgSingle.getWidth() != 0) {
      holder.adapter.singleImageSize = holder.sdvBigImgSingle.getWidth();
      ImageLoader.getInstance().loadImageFixedWidth(holder.sdvBigImgSingle,
          holder.adapter.singleImageSize, Uri.parse(holder.getData().getImg_name()));
      holder.sdvBigImgSingle.getViewTreeObserver()
          .removeGlobalOnLayoutListener(this);
    }
  }
}
