/*
 * Wires ErrReportPopWin's four view fields to views found in the source by id, and sends clicks on
 * both the cancel and confirm buttons to the popup's one onClick method, which then switches on
 * the view id. bind must run before the fields are used. unbind only nulls the fields and leaves
 * the click listeners attached to the buttons.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class ErrReportPopWin$$ViewBinder<T extends ErrReportPopWin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.exitpopwindow_txt, "field 'exitpopwindowTxt'");
    target.exitpopwindowTxt = finder.castView(view, R.id.exitpopwindow_txt, "field 'exitpopwindowTxt'");
    // The description text is what ButterKnife reports if this required view is absent. It names
    // both the field and the handler that depend on it.
    view = finder.findRequiredView(source, R.id.util_exitdialog_cancel, "field 'utilExitdialogCancel' and method 'onClick'");
    target.utilExitdialogCancel = finder.castView(view, R.id.util_exitdialog_cancel, "field 'utilExitdialogCancel'");
    // DebouncingOnClickListener ignores a click that arrives while another click is still being
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.util_exitdialog_confirm, "field 'utilExitdialogConfirm' and method 'onClick'");
    target.utilExitdialogConfirm = finder.castView(view, R.id.util_exitdialog_confirm, "field 'utilExitdialogConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.exitpopwindowTxt = null;
    target.utilExitdialogCancel = null;
    target.utilExitdialogConfirm = null;
  }
}
