/*
 * Binds RushBuyWebActivity's web_llayout and topbar_title fields to views found by id and sends
 * back-button clicks to close. unbind clears the two fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class RushBuyWebActivity$$ViewBinder<T extends RushBuyWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.web_llayout = finder.castView(finder.findRequiredView(source, R.id.web_llayout, "field 'web_llayout'"), R.id.web_llayout, "field 'web_llayout'");
    target.topbar_title = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'"), R.id.topbar_title, "field 'topbar_title'");
    // The back button is looked up only to attach its listener and is never stored in a field.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    view.setOnClickListener(new RushBuyWebCloseClick(this, target));
  }

  @Override public void unbind(T target) {
    target.web_llayout = null;
    target.topbar_title = null;
  }
}
