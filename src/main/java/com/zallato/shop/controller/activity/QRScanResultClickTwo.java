/*
 * Passes a debounced click from a view bound by QRScanResultActivity$$ViewBinder to the activity's
 * shared onClick method with the clicked view. Rapid repeat taps are filtered out first.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRScanResultClickTwo extends DebouncingOnClickListener {
  final QRScanResultActivity$$ViewBinder binder;
  final QRScanResultActivity activity;

  QRScanResultClickTwo(QRScanResultActivity$$ViewBinder binder, QRScanResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
