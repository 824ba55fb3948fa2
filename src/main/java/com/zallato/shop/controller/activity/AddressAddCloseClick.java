/*
 * Forwards a click on a view bound for AddressAddActivity to that activity's close method, once
 * Butter Knife's DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressAddCloseClick extends DebouncingOnClickListener {
  final AddressAddActivity$$ViewBinder binder;
  final AddressAddActivity activity;

  AddressAddCloseClick(AddressAddActivity$$ViewBinder binder, AddressAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.close();
  }
}
