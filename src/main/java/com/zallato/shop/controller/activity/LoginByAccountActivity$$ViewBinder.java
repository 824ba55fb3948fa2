/*
 * Wires the login screen's views into a LoginByAccountActivity instance. bind looks up each
 * required view by id in source and casts it into the matching target field. For the back, login,
 * forgot-password and show-password views it also attaches a debouncing click listener that
 * forwards to target.onClick. unbind nulls every field that bind set, so the activity stops
 * holding the views.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.R;

public class LoginByAccountActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.LoginByAccountActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string when the id is absent from source,
        // so every view bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
             // The debouncing listener ignores a second tap that arrives before the first has been
             // handled. All four listeners call the same target.onClick, which branches on the
             // view id.
             view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                 @Override
                 public void doClick(View v) {
                    target.onClick(v);
                       }
                 });
          // The title, account field, lock icon and password field are bound as fields only, with
          // no click handler.
          view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
          target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
          view = finder.findRequiredView(source, R.id.etxtAccount, "field 'etxtAccount'");
          target.etxtAccount = finder.castView(view, R.id.etxtAccount, "field 'etxtAccount'");
          view = finder.findRequiredView(source, R.id.img_suo, "field 'imgSuo'");
          target.imgSuo = finder.castView(view, R.id.img_suo, "field 'imgSuo'");
          view = finder.findRequiredView(source, R.id.etxtPwd, "field 'etxtPwd'");
          target.etxtPwd = finder.castView(view, R.id.etxtPwd, "field 'etxtPwd'");
          view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
          target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
             view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                 @Override
                 public void doClick(View v) {
                    target.onClick(v);
                       }
                 });
          view = finder.findRequiredView(source, R.id.btnForgetPassword, "field 'btnForgetPassword' and method 'onClick'");
          target.btnForgetPassword = finder.castView(view, R.id.btnForgetPassword, "field 'btnForgetPassword'");
             view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                 @Override
                 public void doClick(View v) {
                    target.onClick(v);
                       }
                 });
          view = finder.findRequiredView(source, R.id.btnShowPwd, "field 'btnShowPwd' and method 'onClick'");
          target.btnShowPwd = finder.castView(view, R.id.btnShowPwd, "field 'btnShowPwd'");
             view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                 @Override
                 public void doClick(View v) {
                    target.onClick(v);
                       }
                 });
         }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields in the order bind assigned them; the click listeners stay
        // attached to the views themselves.
        target.btnBack = null;
        target.topbarTitle = null;
        target.etxtAccount = null;
        target.imgSuo = null;
        target.etxtPwd = null;
        target.btnLogin = null;
        target.btnForgetPassword = null;
        target.btnShowPwd = null;
      }
}
