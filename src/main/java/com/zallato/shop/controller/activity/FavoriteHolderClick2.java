/*
 * Second Butter Knife binding on the same favorite row holder. Debounced taps on its bound view go
 * to the holder's shared onClick, which receives the view so it can tell which one was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteHolderClick2 extends DebouncingOnClickListener {
  final MyBrowseHistoryActivity$BrowseHistoryAdapter$FavoriteViewHolder$$ViewBinder binder;
  final MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder holder;

  FavoriteHolderClick2(MyBrowseHistoryActivity$BrowseHistoryAdapter$FavoriteViewHolder$$ViewBinder binder,
      MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
