/*
 * Connects AddressEditActivity's ten view fields to its layout and sends clicks on the back
 * button, the region row and the save button to one onClick, which tells them apart by view id.
 * unbind clears the fields again.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source; the quoted text names the field and method so
    // that the error for an absent view says what was being looked for.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops a second click that arrives right after the first, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.topbarRightbtn = finder.castView(finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn'"), R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.tvSelectAddress = finder.castView(finder.findRequiredView(source, R.id.tv_selectAddress, "field 'tvSelectAddress'"), R.id.tv_selectAddress, "field 'tvSelectAddress'");
    view = finder.findRequiredView(source, R.id.btn_user_address, "field 'btnUserAddress' and method 'onClick'");
    target.btnUserAddress = finder.castView(view, R.id.btn_user_address, "field 'btnUserAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_save_address, "field 'btnSaveAddress' and method 'onClick'");
    target.btnSaveAddress = finder.castView(view, R.id.btn_save_address, "field 'btnSaveAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all ten fields set in bind so the activity no longer holds its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightbtn = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectAddress = null;
    target.btnUserAddress = null;
    target.etAddress = null;
    target.etCode = null;
    target.btnSaveAddress = null;
  }
}
