/*
 * Loads images into Fresco SimpleDraweeViews and fits each view's height to the image's aspect
 * ratio once the final image is known. Each public load method builds a controller with one of
 * three listener classes. The first scales the height from the view's current width, the second
 * does the same and then reports to an OnImageSetListener, and the third scales from a width
 * passed in. When the view is not yet measured its width is zero, so the first two defer the fit
 * to a global layout listener that retries after layout. Failures and intermediate images are
 * ignored, leaving layout params unchanged.
 */
package com.zallato.shop.util;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 图片加载类
 */
public class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {

    }

    /**
     * Created on the first call and shared afterwards; the loader holds no other state.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 加载图片，按图片比例调整高度
     *
     * @param view
     * @param uri
     */
    public void loadImage(SimpleDraweeView view, Uri uri) {
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(new
                AdjustHeightControllerListener(view)).setUri(uri).build();
        view.setController(controller);
    }



    /**
     * 自定义宽度
     *
     * @param view
     * @param width
     * @param uri
     */
    public void loadImageFixedWidth(SimpleDraweeView view, int width, Uri uri) {
        // The width argument drives the height instead of the view's measured width, so the fit
        // does not wait for layout.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(new
                FixedWidthControllerListener(view, width)).setUri(uri).build();
        view.setController(controller);
    }

    /**
     * 图片加载监听器
     */
    public interface OnImageSetListener {
        /**
         * Receives the image info and the view once the fitted height has been computed.
         */
        public abstract void onImageSet(ImageInfo imageInfo, SimpleDraweeView view);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param uri
     * @param callback
     */
        public void loadImageWithCallback(SimpleDraweeView view, Uri uri, OnImageSetListener callback) {
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(new
                CallbackControllerListener(view, callback)).setUri(uri).build();
        view.setController(controller);
    }


    /**
     * A non-static inner class, so each instance holds a reference to the ImageLoader that created
     * it.
     */
    public class CallbackControllerListener extends BaseControllerListener {

        SimpleDraweeView view;
        OnImageSetListener callback;

        @Override
        public void onFinalImageSet(String id, @android.support.annotation.Nullable Object imageInfo, @android
                .support.annotation.Nullable Animatable animatable) {
            handleFinalImage(id, (ImageInfo) imageInfo, animatable);
        }


        @Override
        public void onIntermediateImageSet(String id, @android.support.annotation.Nullable Object imageInfo) {
            handleIntermediateImage(id, (ImageInfo) imageInfo);
        }

        /**
         * Load failures are ignored: the view keeps its current height and the callback is never
         * called.
         */
        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        CallbackControllerListener(SimpleDraweeView view, OnImageSetListener callback) {
            this.view = view;
            this.callback = callback;
        }

        public void handleFinalImage(String id, @android.support.annotation.Nullable ImageInfo imageInfo,
                                     @android
                                             .support.annotation.Nullable Animatable animatable) {
            if (imageInfo != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Height is view width times image height divided by image width. Multiplying by
                // 1f forces float division before truncation, e.g. width 1080 with an 800x600
                // image gives 810.
                layoutParams.height = (int) (view.getWidth() * imageInfo.getHeight() / (imageInfo.getWidth() * 1f));
                if (layoutParams.height == 0) {
                    // Zero means the view has no width yet, so both the fit and the callback move
                    // to a layout listener that retries after layout.
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new CallbackLayoutListener(CallbackControllerListener.this, imageInfo));
                } else {
                    // On this path the callback runs before the new params are applied, while in
                    // the deferred path it runs after.
                    callback.onImageSet(imageInfo, view);
                    view.setLayoutParams(layoutParams);
                }
            }
        }

        public void handleIntermediateImage(String id, @android.support.annotation.Nullable ImageInfo imageInfo) {

        }
    }

    public class AdjustHeightControllerListener extends BaseControllerListener {

        SimpleDraweeView view;

        @Override
        public void onFinalImageSet(String id, @android.support.annotation.Nullable Object imageInfo, @android
                .support.annotation.Nullable Animatable animatable) {
            handleFinalImage(id, (ImageInfo) imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, @android.support.annotation.Nullable Object imageInfo) {
            handleIntermediateImage(id, (ImageInfo) imageInfo);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        AdjustHeightControllerListener(SimpleDraweeView view) {
            this.view = view;
        }

        public void handleFinalImage(String id, @android.support.annotation.Nullable ImageInfo imageInfo,
                                     @android.support.annotation.Nullable Animatable animatable) {
            if (imageInfo != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Uses the same formula and zero-width deferral as CallbackControllerListener, but
                // with no callback.
                layoutParams.height = (int) (view.getWidth() * imageInfo.getHeight() / (imageInfo.getWidth() * 1f));
                if (layoutParams.height == 0) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new AdjustHeightLayoutListener
                            (AdjustHeightControllerListener.this, imageInfo));
                } else {
                    view.setLayoutParams(layoutParams);
                }
            }
        }

        public void handleIntermediateImage(String id, @android.support.annotation.Nullable ImageInfo imageInfo) {

        }
    }

    public class FixedWidthControllerListener extends BaseControllerListener {

        private SimpleDraweeView view;
        private int width;

        @Override
        public void onFinalImageSet(String id, @android.support.annotation.Nullable Object imageInfo, @android
                .support.annotation.Nullable Animatable animatable) {
            handleFinalImage(id, (ImageInfo) imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, @android.support.annotation.Nullable Object imageInfo) {
            handleIntermediateImage(id, (ImageInfo) imageInfo);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        FixedWidthControllerListener(SimpleDraweeView view, int width) {
            this.view = view;
            this.width = width;
        }

        public void handleFinalImage(String id, @android.support.annotation.Nullable ImageInfo imageInfo,
                                     @android.support.annotation.Nullable Animatable animatable) {
            if (imageInfo != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // All-int arithmetic: the multiplication runs before the division, so only the
                // final result is truncated, e.g. width 300 with a 600x400 image gives 300*400/600
                // = 200.
                layoutParams.height = (int) (width * imageInfo.getHeight() / imageInfo.getWidth());
                view.setLayoutParams(layoutParams);
            }
        }

        public void handleIntermediateImage(String id, @android.support.annotation.Nullable ImageInfo imageInfo) {

        }
    }
}
