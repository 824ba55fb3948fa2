/*
 * Consumes every long press on the views it is attached to: returning true stops any default
 * long-press handling.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

class HomeLongClickListener implements View.OnLongClickListener {
  final HomeActivity activity;

  HomeLongClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onLongClick(View view) {
    return true;
  }
}
