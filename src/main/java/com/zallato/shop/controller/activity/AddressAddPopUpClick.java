/*
 * Debounced click listener, created with the activity's view binder, that passes the tapped view
 * to AddressAddActivity.showAddressPopUpWindow.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddPopUpClick extends DebouncingOnClickListener {
  final AddressAddActivity$$ViewBinder binder;
  final AddressAddActivity source;

  AddressAddPopUpClick(AddressAddActivity$$ViewBinder binder, AddressAddActivity addressAddActivity) {
    this.binder = binder;
    source = addressAddActivity;
  }

  @Override
  public void doClick(View view) {
    source.showAddressPopUpWindow(view);
  }
}
