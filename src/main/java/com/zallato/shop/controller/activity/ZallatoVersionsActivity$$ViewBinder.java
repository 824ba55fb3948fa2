/*
 * Finds each required view in the source, stores the title, version text and QR image in the
 * target, and gives the back, share and version buttons listeners that call target.onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Binds the about screen's fields; back, share and version each relay to onClick.
 */
public class ZallatoVersionsActivity$$ViewBinder<T extends ZallatoVersionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    target.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    // This image is stored as a field and has no listener.
    view = finder.findRequiredView(source, R.id.img_ErWeiMa, "field 'imgErWeiMa'");
    target.imgErWeiMa = finder.castView(view, R.id.img_ErWeiMa, "field 'imgErWeiMa'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new ZallatoVersionsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_user_share, "method 'onClick'");
    view.setOnClickListener(new ZallatoVersionsClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn_user_versions, "method 'onClick'");
    view.setOnClickListener(new ZallatoVersionsClickListener3(this, target));
  }

  /**
   * Clears the three stored views; the button listeners set in bind remain.
   */
  @Override public void unbind(T target) {
    target.topbarTitle = null;
    target.txtVersion = null;
    target.imgErWeiMa = null;
  }
}
