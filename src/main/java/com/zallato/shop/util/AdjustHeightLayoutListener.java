/*
 * Completes the aspect-ratio height fit for an image view that still had zero width when its image
 * arrived, recomputing the height on each global layout until a width is known.
 */
package com.zallato.shop.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.imagepipeline.image.ImageInfo;

class AdjustHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageLoader.AdjustHeightControllerListener listener;
    final ImageInfo imageInfo;

    AdjustHeightLayoutListener(ImageLoader.AdjustHeightControllerListener listener, ImageInfo imageInfo) {
        this.listener = listener;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = listener.view.getLayoutParams();
        layoutParams.height = (int) (listener.view.getWidth() * imageInfo.getHeight() / (imageInfo.getWidth() *
                1f));
        listener.view.setLayoutParams(layoutParams);
        // While the view's width is zero the height stays zero, so the listener stays registered
        // for the next pass; e.g. width 1080 with an 800x600 image gives 810.
        if (layoutParams.height != 0) {
            listener.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
