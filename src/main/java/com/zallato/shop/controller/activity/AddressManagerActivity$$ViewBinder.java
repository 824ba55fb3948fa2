/*
 * Connects AddressManagerActivity's title, add button, address list and empty-state image to its
 * layout. A click on the add button calls openManagerActivity, and a click on the back button
 * calls back.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.topbar_title = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'"), R.id.topbar_title, "field 'topbar_title'");
    // The add button is both a field and a click target, so the same looked-up view gets the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbar_rightbtn' and method 'openManagerActivity'");
    target.topbar_rightbtn = finder.castView(view, R.id.topbar_rightbtn, "field 'topbar_rightbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openManagerActivity();
      }
    });
    target.lvAddress = finder.castView(finder.findRequiredView(source, R.id.lv_user_receiver, "field 'lvAddress'"), R.id.lv_user_receiver, "field 'lvAddress'");
    target.bg_noresult = finder.castView(finder.findRequiredView(source, R.id.bg_noresult, "field 'bg_noresult'"), R.id.bg_noresult, "field 'bg_noresult'");
    // The back button is only a click target, so no field is set and unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topbar_title = null;
    target.topbar_rightbtn = null;
    target.lvAddress = null;
    target.bg_noresult = null;
  }
}
