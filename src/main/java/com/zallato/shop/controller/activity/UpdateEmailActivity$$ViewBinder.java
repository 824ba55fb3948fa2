/*
 * Finds each required view in the source, stores the title and the email field in the target, and
 * gives the back, clear and bind buttons listeners that call target.onClick. A missing id makes
 * findRequiredView fail.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Binds the email screen's fields; back, clear and bind each relay to onClick.
 */
public class UpdateEmailActivity$$ViewBinder<T extends UpdateEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.user_email, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new UpdateEmailClickListener(this, target));
    // The clear button is only a click target; no field keeps it.
    view = finder.findRequiredView(source, R.id.ben_name_delete, "method 'onClick'");
    view.setOnClickListener(new UpdateEmailClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new UpdateEmailClickListener3(this, target));
  }

  /**
   * Only the two stored views are cleared; listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.topbarTitle = null;
    target.userEmail = null;
  }
}
