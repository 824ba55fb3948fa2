/*
 * Forwards a click to guideFragment.startDesktopActivity(). The DebouncingOnClickListener base
 * drops clicks that arrive in quick succession, so the start action does not fire twice.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideStartClickListener extends DebouncingOnClickListener {
  final GuideFragment$$ViewBinder binder;

  final GuideFragment guideFragment;

  GuideStartClickListener(GuideFragment$$ViewBinder binder, GuideFragment guideFragment) {
    this.binder = binder;
    this.guideFragment = guideFragment;
  }

  @Override
  public void doClick(View view) {
    guideFragment.startDesktopActivity();
  }
}
