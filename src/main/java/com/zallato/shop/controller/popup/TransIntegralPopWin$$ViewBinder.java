/*
 * Wires TransIntegralPopWin to its layout. It assigns the close button, points label, amount
 * field, max label, seek bar and apply button to the popup's fields, and routes taps on the close
 * and apply buttons to the popup's onClick.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class TransIntegralPopWin$$ViewBinder<T extends TransIntegralPopWin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given the listener.
    view = finder.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onClick'");
    target.dialogClose = finder.castView(view, R.id.dialog_close, "field 'dialogClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_zallato_money, "field 'tvUserZallatoMoney'");
    target.tvUserZallatoMoney = finder.castView(view, R.id.tv_user_zallato_money, "field 'tvUserZallatoMoney'");
    // The popup's constructor reads these fields right after its super call, so every one must be
    // present in the layout.
    view = finder.findRequiredView(source, R.id.et_diamond_money, "field 'etDiamondMoney'");
    target.etDiamondMoney = finder.castView(view, R.id.et_diamond_money, "field 'etDiamondMoney'");
    view = finder.findRequiredView(source, R.id.seek_max_num, "field 'seekMaxNum'");
    target.seekMaxNum = finder.castView(view, R.id.seek_max_num, "field 'seekMaxNum'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field bound above; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.dialogClose = null;
    target.tvUserZallatoMoney = null;
    target.etDiamondMoney = null;
    target.seekMaxNum = null;
    target.seekBar = null;
    target.btnApply = null;
  }
}
