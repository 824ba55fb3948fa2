/*
 * Routes the choice made in SelectPhotoPopUpWindow back to ReturnProductActivity: the camera
 * choice calls openCamera and the album choice calls openGallery, one call each.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.popup.SelectPhotoPopUpWindow;

class ReturnProductPhotoSourceListener implements SelectPhotoPopUpWindow.PhotoSourceListener {
  final ReturnProductActivity source;

  ReturnProductPhotoSourceListener(ReturnProductActivity returnProductActivity) {
    source = returnProductActivity;
  }

  @Override
  public void onCameraChosen() {
    source.openCamera();
  }

  @Override
  public void onAlbumChosen() {
    source.openGallery();
  }
}
