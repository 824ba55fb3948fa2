/*
 * Passes debounced taps on another bound MyIntegralActivity view to the same onClick as the other
 * IntegralClick classes.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralClick2 extends DebouncingOnClickListener {
  final MyIntegralActivity$$ViewBinder binder;
  final MyIntegralActivity activity;

  IntegralClick2(MyIntegralActivity$$ViewBinder binder, MyIntegralActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
