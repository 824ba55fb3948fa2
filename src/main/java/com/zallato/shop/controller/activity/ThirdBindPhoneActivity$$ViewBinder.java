/*
 * Looks up each required view in the source and either stores it in a field of the target
 * activity, attaches a listener that relays to target.onClick, or both. Butter Knife's
 * findRequiredView fails on a missing id, so bind only works once the matching layout is in place.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Binds the phone-binding screen's fields; back, get-code and bind each relay to onClick.
 */
public class ThirdBindPhoneActivity$$ViewBinder<T extends ThirdBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button gets a listener only; no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new ThirdBindPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // btnGetCode is the one view that is both stored and clickable, so the same looked-up view is
    // cast into the field and then given its listener.
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    view.setOnClickListener(new ThirdBindPhoneClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.login_register, "method 'onClick'");
    view.setOnClickListener(new ThirdBindPhoneClickListener3(this, target));
  }

  /**
   * Only the four stored fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.topbarTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
  }
}
