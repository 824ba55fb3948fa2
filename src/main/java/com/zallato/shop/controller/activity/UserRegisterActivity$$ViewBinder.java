/*
 * Binds the phone-verification screen's views to UserRegisterActivity's fields and routes clicks
 * on the back, get-code, next and checkbox views, and on both terms links, to target.onClick. The
 * two terms text views are looked up only to attach listeners, so they have no field and unbind
 * has nothing to clear for them.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id fails with the description string naming the field or
   * method, and castView fails if the view is not the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // reset, so a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    // phone and msgcode get fields but no listeners; the activity watches phone through a text
    // watcher instead.
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.msgcode = finder.castView(finder.findRequiredView(source, R.id.msgcode, "field 'msgcode'"), R.id.msgcode, "field 'msgcode'");
    view = finder.findRequiredView(source, R.id.btn_getmsgcode, "field 'btnGetmsgcode' and method 'onClick'");
    target.btnGetmsgcode = finder.castView(view, R.id.btn_getmsgcode, "field 'btnGetmsgcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_btn_next, "field 'registerBtnNext' and method 'onClick'");
    target.registerBtnNext = finder.castView(view, R.id.register_btn_next, "field 'registerBtnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_checkBox, "field 'registerCheckBox' and method 'onClick'");
    target.registerCheckBox = finder.castView(view, R.id.register_checkBox, "field 'registerCheckBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Listener only, with no castView, because onClick needs just this view's id to open the terms
    // page.
    view = finder.findRequiredView(source, R.id.tvZCTK, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvFWXY, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the seven fields; once btnGetmsgcode is null, the activity's countdown ticks stop
   * updating the button.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.phone = null;
    target.msgcode = null;
    target.btnGetmsgcode = null;
    target.registerBtnNext = null;
    target.registerCheckBox = null;
  }
}
