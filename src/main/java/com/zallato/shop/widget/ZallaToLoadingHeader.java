/*
 * A pull-to-refresh header that plays an animated GIF through Fresco and scales it with the pull
 * distance. On construction it inflates its layout, makes sure the app directory exists, and
 * copies the GIF from assets into that directory. It then points an auto-playing Drawee controller
 * at the copied file. Only position changes are handled; the other refresh callbacks do nothing.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.util.FileUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.io.File;
import java.io.IOException;

public class ZallaToLoadingHeader extends FrameLayout implements PtrUIHandler {
    SimpleDraweeView imageView;

    public ZallaToLoadingHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.zallato_run_view, this, true);
        imageView = (SimpleDraweeView) findViewById(R.id.image);
        try {
            // appPath is StoragePaths.ZALLATO_ABS_DIR without its last character, which is taken to be a
            // trailing separator.
            String appPath = StoragePaths.ZALLATO_ABS_DIR.substring(0,StoragePaths.ZALLATO_ABS_DIR.length() - 1);
            // mkdir creates only the last directory level, so its parent must already exist.
            File fileDir = new File(StoragePaths.ZALLATO_ABS_DIR);
            if(!fileDir.exists()) {
                fileDir.mkdir();
            }
            File gifFile = new File(appPath,"squirrel_run.gif");
            if(!gifFile.exists()){
                gifFile.delete();
            }
            try {
                // The asset is copied on every construction, replacing the stored file's contents.
                // An IOException is printed and setup continues with the same URI.
                FileUtils.copyStreamToFile(context.getAssets().open("squirrel_run.gif"),gifFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri uri = Uri.fromFile(gifFile);
            AbstractDraweeController draweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build();
            imageView.setController(draweeController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset, prepare, begin and complete need no work here; all visual change happens in
     * onUIPositionChange.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The pull percent is capped at 1. At 0.5 the image is half size and shifted down 35
        // pixels; at 1 or more it is full size with no shift.
        float percent = Math.min(1.0f, indicator.getCurrentPercent());
        imageView.setScaleX(percent);
        imageView.setScaleY(percent);
        imageView.setTranslationY((1 - percent) * 70);
    }
}
