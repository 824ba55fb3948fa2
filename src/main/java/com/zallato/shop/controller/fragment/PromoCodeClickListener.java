package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ShareGiftClickListener; the fragment tells the views apart by the view
 * argument.
 */
class PromoCodeClickListener extends DebouncingOnClickListener {
  /**
   * Reached through the debouncing base, so a tap arriving right after another bound view's tap is
   * dropped before the fragment sees it.
   */
  final HomeTopFragment$$ViewBinder binder;

  final HomeTopFragment homeTopFragment;

  PromoCodeClickListener(HomeTopFragment$$ViewBinder binder,
      HomeTopFragment homeTopFragment) {
    this.binder = binder;
    this.homeTopFragment = homeTopFragment;
  }

  /**
   * Called by DebouncingOnClickListener in place of onClick; the fragment picks the action from
   * the view.
   */
  @Override
  public void doClick(View view) {
    homeTopFragment.onClick(view);
  }
}
