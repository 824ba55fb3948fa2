/*
 * Wires a ClearHistoryDialog's cancel and yes buttons to listener objects built from this binder
 * and the dialog; no views are stored in fields.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ClearHistoryDialog$$ViewBinder<T extends ClearHistoryDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'btnCancelOnclick'");
    view.setOnClickListener(new CancelClickListener(this, target));

    view = finder.findRequiredView(source, R.id.btnYes, "method 'btnYesOnclick'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  /**
   * Nothing to clear, since bind stores no fields.
   */
  @Override public void unbind(T target) {
  }
}
