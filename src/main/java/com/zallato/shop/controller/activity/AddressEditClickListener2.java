/*
 * Debounced click handler for the address edit screen: ButterKnife's base class drops rapid repeat
 * taps and passes each accepted click, with its view, to the activity's onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressEditClickListener2 extends DebouncingOnClickListener {
  final AddressEditActivity$$ViewBinder binder;

  final AddressEditActivity activity;

  AddressEditClickListener2(AddressEditActivity$$ViewBinder binder, AddressEditActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
