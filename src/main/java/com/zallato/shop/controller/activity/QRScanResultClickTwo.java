package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced click handler for the scan result screen, routed to the same onClick with its
 * own view.
 */
class QRScanResultClickTwo extends DebouncingOnClickListener {
  final QRScanResultActivity$$ViewBinder binder;
  final QRScanResultActivity activity;

  QRScanResultClickTwo(QRScanResultActivity$$ViewBinder paramQRScanResultActivity$$ViewBinder, QRScanResultActivity paramQRScanResultActivity) {
    this.binder = paramQRScanResultActivity$$ViewBinder;
    this.activity = paramQRScanResultActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
