/*
 * Connects an AdvertisementDialog to its layout. bind looks up the advertisement image, stores it
 * in the dialog's field, and attaches the click listener to it and the close listener to the close
 * button. unbind clears the stored image reference.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class AdvertisementDialog$$ViewBinder<T extends AdvertisementDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field and the method this view serves, and findRequiredView uses
    // it in the error it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.imgScreenAdv, "field 'imgScreenAdv' and method 'onClickAdv'");
    target.imgScreenAdv = finder.castView(view, R.id.imgScreenAdv, "field 'imgScreenAdv'");
    view.setOnClickListener(new AdvClickListener(this, target));

    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    view.setOnClickListener(new AdvCloseListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imgScreenAdv = null;
  }
}
