/*
 * Debounced click listener that calls RushBuyWebActivity.close, whichever bound view was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RushBuyWebCloseClick extends DebouncingOnClickListener {
  final RushBuyWebActivity$$ViewBinder binder;
  final RushBuyWebActivity source;

  RushBuyWebCloseClick(RushBuyWebActivity$$ViewBinder binder, RushBuyWebActivity rushBuyWebActivity) {
    this.binder = binder;
    source = rushBuyWebActivity;
  }

  @Override
  public void doClick(View view) {
    source.close();
  }
}
