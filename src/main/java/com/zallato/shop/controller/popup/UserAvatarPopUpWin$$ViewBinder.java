/*
 * Routes taps on the camera and album buttons in the avatar popup's layout to its onClick through
 * debounced listeners. No views are kept as fields, so unbind has nothing to clear.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class UserAvatarPopUpWin$$ViewBinder<T extends UserAvatarPopUpWin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted description if the layout has no such button.
    view = finder.findRequiredView(source, R.id.btn_photo_graph, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_photo_album, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
