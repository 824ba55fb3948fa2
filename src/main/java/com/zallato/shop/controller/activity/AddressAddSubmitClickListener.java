/*
 * Forwards a debounced click on the address form's submit view to
 * AddressAddActivity.addAddressForHttp, keeping the view binder that created it alongside the
 * activity.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddSubmitClickListener extends DebouncingOnClickListener {
  final AddressAddActivity$$ViewBinder binder;
  final AddressAddActivity activity;

  AddressAddSubmitClickListener(AddressAddActivity$$ViewBinder binder,
      AddressAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.addAddressForHttp();
  }
}
