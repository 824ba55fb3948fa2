/*
 * Forwards a banner click to HomeBannerFragment.onClick() without passing the view. The
 * DebouncingOnClickListener base drops clicks that arrive in quick succession.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeBannerClickListener extends DebouncingOnClickListener {
  final HomeBannerFragment$$ViewBinder binder;

  final HomeBannerFragment homeBannerFragment;

  HomeBannerClickListener(HomeBannerFragment$$ViewBinder binder,
      HomeBannerFragment homeBannerFragment) {
    this.binder = binder;
    this.homeBannerFragment = homeBannerFragment;
  }

  @Override
  public void doClick(View view) {
    homeBannerFragment.onClick();
  }
}
