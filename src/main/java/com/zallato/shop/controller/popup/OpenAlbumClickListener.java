/*
 * Sends a debounced tap to the photo popup's openAlbum. DebouncingOnClickListener ignores further
 * taps until it re-enables, so a quick double tap opens the album once.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAlbumClickListener extends DebouncingOnClickListener {
    final SelectPhotoPopUpWindow$$ViewBinder binder;
    final SelectPhotoPopUpWindow popUpWindow;

    OpenAlbumClickListener(SelectPhotoPopUpWindow$$ViewBinder binder, SelectPhotoPopUpWindow popUpWindow) {
        this.binder = binder;
        this.popUpWindow = popUpWindow;
    }

    @Override
    public void doClick(View view) {
        popUpWindow.openAlbum();
    }
}
