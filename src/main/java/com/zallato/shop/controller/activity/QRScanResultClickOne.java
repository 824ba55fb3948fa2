package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler forwarding to the scan result activity's onClick, which tells buttons
 * apart by the view.
 */
class QRScanResultClickOne extends DebouncingOnClickListener {
  final QRScanResultActivity$$ViewBinder binder;
  final QRScanResultActivity activity;

  QRScanResultClickOne(QRScanResultActivity$$ViewBinder paramQRScanResultActivity$$ViewBinder, QRScanResultActivity paramQRScanResultActivity) {
    this.binder = paramQRScanResultActivity$$ViewBinder;
    this.activity = paramQRScanResultActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
