/*
 * Binds UserRetrievePassWordActivity's views for ButterKnife. bind looks up each id in the source,
 * casts the view into the matching field and attaches one debounced click listener per clickable
 * id. unbind nulls the fields again. findRequiredView throws when an id is absent, so the layout
 * must hold all eight ids.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;
import com.zallato.shop.widget.ShowHideEditText;

public class UserRetrievePassWordActivity$$ViewBinder<T extends UserRetrievePassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup. Each listener is set right after its lookup,
    // before the next findRequiredView replaces the view.
    View view;
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // This view is both stored in a field and given a listener, so its lookup message names both.
    view = finder.findRequiredView(source, R.id.btn_getmsgcode, "field 'btnGetmsgcode' and method 'onClick'");
    target.btnGetmsgcode = finder.castView(view, R.id.btn_getmsgcode, "field 'btnGetmsgcode'");
    view.setOnClickListener(new RetrievePasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_show, "field 'btnShow' and method 'onClick'");
    target.btnShow = finder.castView(view, R.id.btn_show, "field 'btnShow'");
    view.setOnClickListener(new RetrievePasswordShowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    // btn_back and login_modification get listeners only. No field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new RetrievePasswordBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_modification, "method 'onClick'");
    view.setOnClickListener(new RetrievePasswordSubmitClickListener(this, target));
  }

  /**
   * Only the six fields assigned in bind are nulled; the listeners set in bind are left on their
   * views.
   */
  @Override public void unbind(T target) {
    target.topbarTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetmsgcode = null;
    target.btnShow = null;
    target.etNewPwd = null;
  }
}
