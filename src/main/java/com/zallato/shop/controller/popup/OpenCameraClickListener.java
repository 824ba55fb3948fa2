/*
 * Sends a debounced tap to the photo popup's openCamera. DebouncingOnClickListener ignores repeat
 * taps until it re-enables, so a quick double tap starts the camera once.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenCameraClickListener extends DebouncingOnClickListener {
    final SelectPhotoPopUpWindow$$ViewBinder binder;
    final SelectPhotoPopUpWindow popUpWindow;

    OpenCameraClickListener(SelectPhotoPopUpWindow$$ViewBinder binder, SelectPhotoPopUpWindow popUpWindow) {
        this.binder = binder;
        this.popUpWindow = popUpWindow;
    }

    @Override
    public void doClick(View view) {
        popUpWindow.openCamera();
    }
}
