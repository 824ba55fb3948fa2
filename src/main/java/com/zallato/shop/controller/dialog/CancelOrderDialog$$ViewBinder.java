/*
 * Wires a CancelOrderDialog to the shared confirm layout: bind stores the message text view in the
 * dialog, sends the confirm button to cancelOrder and the cancel button to close; unbind drops the
 * text view reference.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class CancelOrderDialog$$ViewBinder<T extends CancelOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exitpopwindow_txt, "field 'exitpopwindowTxt'");
    target.exitpopwindowTxt = finder.castView(view, R.id.exitpopwindow_txt, "field 'exitpopwindowTxt'");

    view = finder.findRequiredView(source, R.id.util_exitdialog_confirm, "method 'cancelOrder'");
    view.setOnClickListener(new CancelOrderClickListener(this, target));

    view = finder.findRequiredView(source, R.id.util_exitdialog_cancel, "method 'close'");
    view.setOnClickListener(new CancelOrderCloseListener(this, target));
  }

  /**
   * Only the text view is held in a field; the buttons are reached through their listeners alone.
   */
  @Override public void unbind(T target) {
    target.exitpopwindowTxt = null;
  }
}
