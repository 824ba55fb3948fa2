/*
 * Connects PaySuccessActivity's two view fields and two button handlers to its layout. bind finds
 * each required id, failing with the quoted description if it is absent, and sets click listeners
 * that call openOrderDetailActivity and backHome.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'");
    target.topbar_title = finder.castView(view, R.id.topbar_title, "field 'topbar_title'");
    // These two buttons have no field, only a debounced listener, so rapid repeat taps call the
    // handler once.
    view = finder.findRequiredView(source, R.id.btnCheckOrder, "method 'openOrderDetailActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openOrderDetailActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btnBackHome, "method 'backHome'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backHome();
        }
      });
  }

  /**
   * Clears the two fields; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbar_title = null;
  }
}
