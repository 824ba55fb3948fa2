/*
 * One of two debounced click listeners for QRScanResultActivity with the same body; it passes the
 * tapped view to the activity's onClick, so both bound views share that one handler.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRScanResultClickOne2 extends DebouncingOnClickListener {
  final QRScanResultActivity$$ViewBinder binder;
  final QRScanResultActivity source;

  QRScanResultClickOne2(QRScanResultActivity$$ViewBinder binder, QRScanResultActivity qRScanResultActivity) {
    this.binder = binder;
    source = qRScanResultActivity;
  }

  @Override
  public void doClick(View view) {
    source.onClick(view);
  }
}
