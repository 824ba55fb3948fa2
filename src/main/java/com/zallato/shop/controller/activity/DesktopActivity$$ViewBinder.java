/*
 * Connects a DesktopActivity to its inflated layout. bind looks up each required view by id in
 * source and casts it into one of the target's six view fields. It then attaches debouncing click
 * listeners to five buttons, each forwarding to target.onClick or target.openScanActivity. unbind
 * nulls the six fields again, so the target no longer holds those views.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class DesktopActivity$$ViewBinder<T extends DesktopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text only names the field or method
    // in that failure message.
    view = finder.findRequiredView(source, R.id.btnHomeImg, "field 'btnHomeImg'");
    target.btnHomeImg = finder.castView(view, R.id.btnHomeImg, "field 'btnHomeImg'");
    view = finder.findRequiredView(source, R.id.btnMallImg, "field 'btnMallImg'");
    target.btnMallImg = finder.castView(view, R.id.btnMallImg, "field 'btnMallImg'");
    view = finder.findRequiredView(source, R.id.btnDiscoveryImg, "field 'btnDiscoveryImg'");
    target.btnDiscoveryImg = finder.castView(view, R.id.btnDiscoveryImg, "field 'btnDiscoveryImg'");
    view = finder.findRequiredView(source, R.id.btnUserImg, "field 'btnUserImg'");
    target.btnUserImg = finder.castView(view, R.id.btnUserImg, "field 'btnUserImg'");
    view = finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.flContainer, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.ivHomeLoad, "field 'ivHomeLoad'");
    target.ivHomeLoad = finder.castView(view, R.id.ivHomeLoad, "field 'ivHomeLoad'");
    // All four tab buttons forward to the same onClick, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.btnHome, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has already passed
    // on, so a fast double tap triggers one handler call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnMall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnDiscovery, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnUser, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The scan button calls openScanActivity with no argument, so the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.btnScan, "method 'openScanActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openScanActivity();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.btnHomeImg = null;
    target.btnMallImg = null;
    target.btnDiscoveryImg = null;
    target.btnUserImg = null;
    target.flContainer = null;
    target.ivHomeLoad = null;
  }
}
