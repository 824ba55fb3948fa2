/*
 * Long-click listener for RushBuyWebActivity that only returns true, marking every long press as
 * consumed so no default long-press handling follows.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

class RushBuyWebLongClickListener implements View.OnLongClickListener {
  final RushBuyWebActivity source;

  RushBuyWebLongClickListener(RushBuyWebActivity rushBuyWebActivity) {
    source = rushBuyWebActivity;
  }

  @Override
  public boolean onLongClick(View v) {
    return true;
  }
}
