/*
 * Wires a VersionUpdateDialog to its layout. bind stores the title, version name and description
 * text views and both buttons in the dialog's fields, and gives the cancel and update buttons
 * separate listener objects built from this binder and the dialog. unbind nulls the same five
 * fields, so they are unusable after BaseDialog's detach handling.
 */
package com.zallato.shop.controller.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class VersionUpdateDialog$$ViewBinder<T extends VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");

    view = finder.findRequiredView(source, R.id.tvVersionDescribe, "field 'tvVersionDescribe'");
    target.tvVersionDescribe = finder.castView(view, R.id.tvVersionDescribe, "field 'tvVersionDescribe'");

    // Both button descriptions name the same method, onClick, which tells the two buttons apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new VersionUpdateClickListener(this, target));

    view = finder.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = finder.castView(view, R.id.btnUpdate, "field 'btnUpdate'");
    view.setOnClickListener(new VersionUpdateSecondClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvVersionName = null;
    target.tvVersionDescribe = null;
    target.btnCancel = null;
    target.btnUpdate = null;
  }
}
