/*
 * Performs the same deferred height fit as the adjust-height path, but once a non-zero height is
 * applied it also notifies the caller's OnImageSetListener and then stops listening.
 */
package com.zallato.shop.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.imagepipeline.image.ImageInfo;

class CallbackLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageLoader.CallbackControllerListener listener;
    final ImageInfo imageInfo;

    CallbackLayoutListener(ImageLoader.CallbackControllerListener listener, ImageInfo imageInfo) {
        this.listener = listener;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = listener.view.getLayoutParams();
        layoutParams.height = (int) (listener.view.getWidth() * imageInfo.getHeight() / (imageInfo.getWidth() *
                1f));
        listener.view.setLayoutParams(layoutParams);
        // The callback runs only once, after the new layout params are applied, because the
        // listener removes itself in this same branch.
        if (layoutParams.height != 0) {
            listener.callback.onImageSet(imageInfo, listener.view);
            listener.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
