/*
 * Binds ExpressPopUpWindow's list and title fields to views in the popup layout. It sends clicks
 * on the back, cancel and confirm buttons all to dismissClick, so each of the three simply closes
 * the popup. unbind clears the two fields only, because the button views are never stored.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class ExpressPopUpWindow$$ViewBinder<T extends ExpressPopUpWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_logistic, "field 'lv_logistic'");
    target.lv_logistic = finder.castView(view, R.id.lv_logistic, "field 'lv_logistic'");
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'");
    target.topbar_title = finder.castView(view, R.id.topbar_title, "field 'topbar_title'");
    // These buttons are looked up only to attach a listener. A missing id still fails the bind,
    // because the lookup is a required one.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'dismissClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dismissClick();
      }
    });
    view = finder.findRequiredView(source, R.id.deliverymethod_popwindow_cancel, "method 'dismissClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dismissClick();
      }
    });
    view = finder.findRequiredView(source, R.id.deliverymethod_popwindow_confirm, "method 'dismissClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dismissClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv_logistic = null;
    target.topbar_title = null;
  }
}
