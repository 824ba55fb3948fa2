/*
 * Forwards a click on a view bound for ProductListActivity to that activity's close method, after
 * Butter Knife's DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductListCloseClick extends DebouncingOnClickListener {
  final ProductListActivity$$ViewBinder binder;
  final ProductListActivity activity;

  ProductListCloseClick(ProductListActivity$$ViewBinder binder, ProductListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.close();
  }
}
