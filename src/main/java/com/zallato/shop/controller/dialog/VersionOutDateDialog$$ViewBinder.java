/*
 * Finds each required view in the source and stores all five in the target dialog; only the update
 * button also gets a listener, which calls target.update. A missing id makes findRequiredView
 * fail.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Binds the version dialog's views; only the update button has a click target, update.
 */
public class VersionOutDateDialog$$ViewBinder<T extends VersionOutDateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");

    view = finder.findRequiredView(source, R.id.tvVersionDescribe, "field 'tvVersionDescribe'");
    target.tvVersionDescribe = finder.castView(view, R.id.tvVersionDescribe, "field 'tvVersionDescribe'");

    // The cancel button is stored only so the dialog can hide it; it has no listener.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");

    view = finder.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'update'");
    target.btnUpdate = finder.castView(view, R.id.btnUpdate, "field 'btnUpdate'");
    view.setOnClickListener(new VersionOutDateUpdateClickListener(this, target));
  }

  /**
   * Clears all five stored views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvVersionName = null;
    target.tvVersionDescribe = null;
    target.btnCancel = null;
    target.btnUpdate = null;
  }
}
