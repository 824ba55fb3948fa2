/*
 * Binds the set-password screen's views to the activity's fields and routes clicks on the back
 * button, both eye toggles and the submit button to target.onClick. unbind clears the seven fields
 * again. bind must run after the layout holding these ids is in place, because every lookup is
 * required.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;
import com.zallato.shop.widget.ShowHideEditText;

public class UserRegSetPasswordActivity$$ViewBinder<T extends UserRegSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the given description when the id is missing from source, and
   * castView fails when the view is not the field's type, so a layout change surfaces here rather
   * than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener is a DebouncingOnClickListener, so a second click that arrives before the
    // debounce resets is dropped instead of reaching onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The title and the two password inputs only get fields, with no listener, because their ids
    // are not in the activity's onClick list.
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.inputpwd_show, "field 'inputpwdShow' and method 'onClick'");
    target.inputpwdShow = finder.castView(view, R.id.inputpwd_show, "field 'inputpwdShow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.inputpwd = finder.castView(finder.findRequiredView(source, R.id.inputpwd, "field 'inputpwd'"), R.id.inputpwd, "field 'inputpwd'");
    view = finder.findRequiredView(source, R.id.checkpwd_show, "field 'checkpwdShow' and method 'onClick'");
    target.checkpwdShow = finder.castView(view, R.id.checkpwd_show, "field 'checkpwdShow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.checkpwd = finder.castView(finder.findRequiredView(source, R.id.checkpwd, "field 'checkpwd'"), R.id.checkpwd, "field 'checkpwd'");
    view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = finder.castView(view, R.id.login_register, "field 'loginRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all seven fields set in bind, so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.inputpwdShow = null;
    target.inputpwd = null;
    target.checkpwdShow = null;
    target.checkpwd = null;
    target.loginRegister = null;
  }
}
