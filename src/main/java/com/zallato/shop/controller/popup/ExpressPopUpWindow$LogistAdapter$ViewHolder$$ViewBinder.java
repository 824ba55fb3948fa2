/*
 * Binds an express list row's name text and check-mark image. A click anywhere on the row layout
 * goes to the holder's selectExpress, which records that row's Express as the selection.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class ExpressPopUpWindow$LogistAdapter$ViewHolder$$ViewBinder<T extends ExpressPopUpWindow.LogistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.img_pitch, "field 'img_pitch'");
    target.img_pitch = finder.castView(view, R.id.img_pitch, "field 'img_pitch'");
    view = finder.findRequiredView(source, R.id.rlayout, "method 'selectExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectExpress();
      }
    });
  }

  /**
   * Only the two fields are cleared. The row's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.txt_name = null;
    target.img_pitch = null;
  }
}
