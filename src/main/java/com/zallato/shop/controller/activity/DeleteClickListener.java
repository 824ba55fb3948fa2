/*
 * Passes each debounced click on CartActivity's delete view to the activity's onClick, which
 * branches on the clicked view's id.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final CartActivity$$ViewBinder binder;
  final CartActivity activity;

  DeleteClickListener(CartActivity$$ViewBinder binder, CartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
