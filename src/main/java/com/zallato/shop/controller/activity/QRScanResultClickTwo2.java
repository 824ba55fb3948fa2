/*
 * The second of two identical debounced listeners for QRScanResultActivity; it hands the tapped
 * view to the activity's onClick, which receives the view and can branch on it.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRScanResultClickTwo2 extends DebouncingOnClickListener {
  final QRScanResultActivity$$ViewBinder binder;
  final QRScanResultActivity source;

  QRScanResultClickTwo2(QRScanResultActivity$$ViewBinder binder, QRScanResultActivity qRScanResultActivity) {
    this.binder = binder;
    source = qRScanResultActivity;
  }

  @Override
  public void doClick(View view) {
    source.onClick(view);
  }
}
