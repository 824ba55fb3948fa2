/*
 * Bottom popup that offers either taking a photo or picking one from the album. Each button
 * notifies the optional PhotoSourceListener and then dismisses the popup.
 */
package com.zallato.shop.controller.popup;

import android.content.Context;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zallato.shop.R;

/**
 * 拍照或相册选图弹框
 */
public class SelectPhotoPopUpWindow extends BasePopWin {

    /**
     * Optional: when it is null, a button tap only dismisses the popup.
     */
    PhotoSourceListener listener;


    public void setListener(PhotoSourceListener listener) {
        this.listener = listener;
    }



    public SelectPhotoPopUpWindow(Context context) {
        super(context);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The popup takes the full width, and the window is dimmed while it is shown.
        setDimOnShow(true);
        setAnimationStyle(R.style.selectPhotoWindow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_select_photo;
    }
    @OnClick(R.id.btn_photo_graph)
    void openCamera() {
        // The listener runs before dismiss, so it is called while the popup is still showing.
        if (listener != null) {
            listener.onCameraChosen();
        }
        dismiss();
    }
    @OnClick(R.id.btn_photo_album)
    void openAlbum() {
        if (listener != null) {
            listener.onAlbumChosen();
        }
        dismiss();
    }
    /**
     * Exactly one of the two callbacks runs for each button tap.
     */
    public interface PhotoSourceListener {
        void onCameraChosen();

        void onAlbumChosen();
    }

}
