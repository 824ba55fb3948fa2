package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view to AddressEditActivity.onClick, which must
 * tell sources apart by view.
 */
class AddressEditClickListener extends DebouncingOnClickListener {
  final AddressEditActivity$$ViewBinder binder;

  final AddressEditActivity activity;

  AddressEditClickListener(AddressEditActivity$$ViewBinder binder, AddressEditActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
