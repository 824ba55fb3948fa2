/*
 * Attaches click listeners to the camera and album buttons that forward to the target's openCamera
 * and openAlbum. No view fields are stored on the target, so unbind has nothing to clear.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class SelectPhotoPopUpWindow$$ViewBinder<T extends SelectPhotoPopUpWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id raises an error that includes the quoted method description.
    view = finder.findRequiredView(source, R.id.btn_photo_graph, "method 'openCamera'");
    view.setOnClickListener(
      new OpenCameraClickListener(target));
    view = finder.findRequiredView(source, R.id.btn_photo_album, "method 'openAlbum'");
    view.setOnClickListener(
      new OpenAlbumClickListener(target));
  }

  @Override public void unbind(T target) {
  }

  /**
   * Stores the target and calls openCamera on each click.
   */
  public class OpenCameraClickListener implements View.OnClickListener {
    private T target;

    public OpenCameraClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.openCamera();
    }
  }

  /**
   * Stores the target and calls openAlbum on each click.
   */
  public class OpenAlbumClickListener implements View.OnClickListener {
    private T target;

    public OpenAlbumClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.openAlbum();
    }
  }
}
