/*
 * Passes each debounced click on a bound AddressActivity view to that activity's onClick, together
 * with the clicked view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
  final AddressActivity$$ViewBinder binder;
  final AddressActivity activity;

  AddressClickListener(AddressActivity$$ViewBinder binder, AddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
