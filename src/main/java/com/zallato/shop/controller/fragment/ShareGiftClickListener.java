/*
 * Forwards a click to HomeTopFragment.onClick(view), passing the clicked view so the fragment's
 * shared handler can branch on it. Repeat clicks in quick succession are dropped.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareGiftClickListener extends DebouncingOnClickListener {
  final HomeTopFragment$$ViewBinder binder;

  final HomeTopFragment homeTopFragment;

  ShareGiftClickListener(HomeTopFragment$$ViewBinder binder,
      HomeTopFragment homeTopFragment) {
    this.binder = binder;
    this.homeTopFragment = homeTopFragment;
  }

  @Override
  public void doClick(View view) {
    homeTopFragment.onClick(view);
  }
}
