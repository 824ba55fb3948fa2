/*
 * Calls the return product row holder's openReturnProductActivity on a tap. The debouncing base
 * class collapses taps in quick succession into one call.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProductClickListener extends DebouncingOnClickListener {
  final ReturnProductListAdapter$ViewHolder$$ViewBinder binder;
  final ReturnProductListAdapter.ViewHolder holder;

  ReturnProductClickListener(ReturnProductListAdapter$ViewHolder$$ViewBinder binder, ReturnProductListAdapter.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.openReturnProductActivity();
  }
}
