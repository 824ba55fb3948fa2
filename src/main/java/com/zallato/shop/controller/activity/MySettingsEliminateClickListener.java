/*
 * Debounced handler bound by MySystemSettingsActivity$$ViewBinder. The clicked view goes to the
 * activity's onClick, and taps arriving before the base class re-enables itself never reach
 * doClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingsEliminateClickListener extends DebouncingOnClickListener {
  final MySystemSettingsActivity$$ViewBinder binder;
  final MySystemSettingsActivity activity;

  MySettingsEliminateClickListener(MySystemSettingsActivity$$ViewBinder binder, MySystemSettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
