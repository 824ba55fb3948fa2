/*
 * Wires a CommonDialog to the shared confirm layout. bind stores the message view and both buttons
 * in the dialog's fields and gives each button its own listener object, one for the cancel id and
 * one for the confirm id. unbind nulls all three fields.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class CommonDialog$$ViewBinder<T extends CommonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exitpopwindow_txt, "field 'exitpopwindowTxt'");
    target.exitpopwindowTxt = finder.castView(view, R.id.exitpopwindow_txt, "field 'exitpopwindowTxt'");

    // The string names the field and the method this view serves; findRequiredView uses it in the
    // error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.util_exitdialog_cancel, "field 'util_exitdialog_cancel' and method 'close'");
    target.util_exitdialog_cancel = finder.castView(view, R.id.util_exitdialog_cancel, "field 'util_exitdialog_cancel'");
    view.setOnClickListener(new CloseClickListener(this, target));

    view = finder.findRequiredView(source, R.id.util_exitdialog_confirm, "field 'util_exitdialog_confirm' and method 'cancelOrder'");
    target.util_exitdialog_confirm = finder.castView(view, R.id.util_exitdialog_confirm, "field 'util_exitdialog_confirm'");
    view.setOnClickListener(new CancelOrderClickListener2(this, target));
  }

  /**
   * After this the setters would write to null fields, so configuration must happen before the
   * dialog detaches.
   */
  @Override public void unbind(T target) {
    target.exitpopwindowTxt = null;
    target.util_exitdialog_cancel = null;
    target.util_exitdialog_confirm = null;
  }
}
