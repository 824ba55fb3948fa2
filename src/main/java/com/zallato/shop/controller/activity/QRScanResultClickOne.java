/*
 * Relays a debounced click from a view bound by QRScanResultActivity$$ViewBinder to the activity's
 * onClick handler, passing the clicked view so the activity can tell the controls apart.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRScanResultClickOne extends DebouncingOnClickListener {
  final QRScanResultActivity$$ViewBinder binder;
  final QRScanResultActivity activity;

  QRScanResultClickOne(QRScanResultActivity$$ViewBinder binder, QRScanResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
