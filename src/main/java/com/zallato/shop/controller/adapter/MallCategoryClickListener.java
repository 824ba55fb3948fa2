/*
 * Forwards taps on a mall category row to the holder's onClick. The debouncing base class turns
 * taps in quick succession into a single call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallCategoryClickListener extends DebouncingOnClickListener {
  final MallCategoryAdapter$MyIViewHoder$$ViewBinder binder;
  final MallCategoryAdapter.MyIViewHoder holder;

  MallCategoryClickListener(MallCategoryAdapter$MyIViewHoder$$ViewBinder binder, MallCategoryAdapter.MyIViewHoder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick();
  }
}
